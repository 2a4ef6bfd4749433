/*
 * Lists the video resources found; a tapped row opens PlayerActivity with the row's address and a
 * title guessed from it.
 */
package com.app.music.fragment;

import android.content.Intent;
import android.webkit.URLUtil;

import com.app.ayrjk.adapter.VideoSniffAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.movie.activity.PlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** The videos found; one plays in PlayerActivity. */
public class SniffVideoFragment extends SniffListFragment {
    @Override
    BaseAdapter<HashMap<String, Object>> createAdapter(ArrayList<HashMap<String, Object>> list) {
        VideoSniffAdapter adapter = new VideoSniffAdapter(list);
        adapter.setOnItemClickListener((view, item, position) -> {
            // The title is guessed from the address alone, since no disposition or MIME type is
            // passed; e.g. an address ending in clip.mp4 gives clip.mp4.
            String url = String.valueOf(item.get(VideoSniffAdapter.stringDecrypt("", 35)));
            startActivity(new Intent(context, PlayerActivity.class)
                    .putExtra(PlayerActivity.TITLE, URLUtil.guessFileName(url, null, null))
                    .putExtra(PlayerActivity.URL, url));
        });
        return adapter;
    }
}
