package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentPlaylistBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import util.AppUtils;
import util.ResponseCallback;

/** The songs page: a chart's songs, a song list's songs or search results; the list shown is the one a row click queues. */
public class MusicListFragment extends BaseFragment<FragmentPlaylistBinding> {
    ArrayList<HashMap<String, Object>> playList = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> getPlayList(MusicListFragment fragment) {
        return fragment.playList;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity context) {
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
    }

    @Override
    public void lazyLoad() {
    }

    // The addresses' text was taken out: each reads as "" and the request fails.
    public void getBangList(String sourceid) {
        request(AppUtils.decryptText("") + sourceid, new ChartSongsCallback(this));
    }

    public void getMusicList(String id) {
        request(AppUtils.decryptText("") + id, new SongListCallback(this));
    }

    public void search(String keyword) {
        request(AppUtils.decryptText("") + keyword, new SearchResultsCallback(this));
    }

    private void request(String url, ResponseCallback callback) {
        AppUtils.showLoading(context);
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.getCall().enqueue(callback);
    }

    void show(BaseAdapter<HashMap<String, Object>> adapter) {
        playList = adapter.data;
        binding.rv.setAdapter(adapter);
    }
}
