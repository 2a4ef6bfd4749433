/*
 * Shows a MusicPlayListAdapter whose first row is an empty map, with load-more turned off. It
 * refreshes on pull and through autoRefresh on the first lazy load. refreshPlaylist is a static
 * entry point that takes the fragment, binding and layout. It fetches the lists, parses them into
 * maps, puts an empty map back at index 0 and replaces the adapter's data.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentPlaylistBinding;
import com.app.main.ListenerCallbackAdapter;
import com.app.main.SwitchCallback;
import com.app.music.adapter.MusicPlayListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import com.google.gson.Gson;
import util.AppUtils;
import util.ResponseCallback;

/** The lists page: the charts header, then the song lists, reloaded on pull (and on first show); a song list opens on the songs page. */
public class PlayListFragment extends BaseFragment<FragmentPlaylistBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity context) {
        MusicPlayListAdapter adapter = new MusicPlayListAdapter(new ArrayList<>());
        // Starts with one empty map, so the header row shows before any reply arrives.
        adapter.addData(new HashMap<>());
        adapter.setOnItemClickListener(new SwitchCallback(2, this));
        binding.rv.setAdapter(adapter);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(new ListenerCallbackAdapter(0, this, binding));
    }

    @Override
    public void lazyLoad() {
        // autoRefresh runs the refresh listener set in onInitView, just as a pull would.
        binding.srl.autoRefresh();
    }

    public static void refreshPlaylist(PlayListFragment fragment, FragmentPlaylistBinding binding, SmartRefreshLayout layout) {
        // The adapter set in onInitView, taken before the request so the callback updates that
        // same instance.
        MusicPlayListAdapter adapter = (MusicPlayListAdapter) binding.rv.getAdapter();
        HttpRequest request = new HttpRequest();
        // The song lists' address: its text was taken out, so it reads as "" and the request fails.
        request.url = AppUtils.decryptText("");
        request.getCall().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object body) {
                // The refresh ends as succeeded before parsing, so a bad body still stops the
                // spinner.
                layout.finishRefresh(true);
                try {
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) body, new ListMapTypeTokenOne().getType());
                    // A body of JSON null parses to null; returning early leaves the current rows
                    // in place.
                    if (list == null) return;
                    // setData replaces every row, so the empty header map is inserted again first:
                    // 5 lists become 6 rows, with the header at position 0.
                    list.add(0, new HashMap<>());
                    // The row listener is set again on every refresh.
                    adapter.setOnItemClickListener(new SwitchCallback(2, fragment));
                    adapter.setData(list);
                } catch (RuntimeException e) {
                    // Covers Gson parse errors and the ClassCastException raised if the body is
                    // not a String.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                layout.finishRefresh(false);
            }
        });
    }
}
