package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemMusicSonglistBinding;
import com.app.ayrjk.databinding.ItemPlayListTwoBinding;
import com.app.main.ActionClickListener3;
import com.app.main.R;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import util.AppUtils;

/**
 * The lists page: an empty map is the charts header (type 0), a map with "sourceid" a chart (2), any other a song list (1).
 * The header's card loads the charts into this list.
 */
public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public static void onItemViewClick(MusicPlayListAdapter adapter, View view) {
        AppUtils.showLoading(adapter.context);
        HttpRequest request = new HttpRequest();
        // The chart list's address: its text was taken out, so it reads as "" and the request fails.
        request.url = AppUtils.decryptText("");
        request.getCall().enqueue(new ChartListCallback(adapter));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return viewType == 1 ? ItemMusicSonglistBinding.class : ItemPlayListTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        if (viewType == 1) {
            ItemMusicSonglistBinding binding = (ItemMusicSonglistBinding) viewBinding;
            binding.name.setText(String.valueOf(item.get("name")));
            binding.listencnt.setText(String.valueOf(item.get("listencnt")));
            return;
        }
        ItemPlayListTwoBinding binding = (ItemPlayListTwoBinding) viewBinding;
        if (viewType == 0) {
            binding.title.setText(R.string.music_charts);
            binding.layout.setOnClickListener(new ActionClickListener3(4, this));
        } else {
            binding.title.setText(String.valueOf(item.get("name")));
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return item.containsKey("sourceid") ? 2 : item.isEmpty() ? 0 : 1;
    }
}
