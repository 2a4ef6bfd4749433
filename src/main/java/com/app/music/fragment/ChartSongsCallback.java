/*
 * Turns a chart's reply into the songs page. The shared loading dialog is dismissed on both
 * success and failure. On success the body is parsed as a list of maps and wrapped in a
 * MusicBangListAdapter with a row listener and a more-button listener. The adapter goes to the
 * fragment's show, which also makes the list the play list.
 */
package com.app.music.fragment;

import com.app.main.MultiListener;
import com.app.main.ResultClickListener;
import com.app.music.adapter.MusicBangListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import util.AppUtils;
import util.ResponseCallback;

/** A chart's reply (keys "name", "artist", "id"): a row plays the chart from it, its more button plays the song alone. */
public final class ChartSongsCallback extends ResponseCallback {
    public final MusicListFragment fragment;
    /**
     * Both fields hold the same fragment.
     */
    public final MusicListFragment outer;

    public ChartSongsCallback(MusicListFragment fragment) {
        super(1);
        this.fragment = fragment;
        this.outer = fragment;
    }

    @Override
    public void onSuccess(int code, Object body) {
        // Dismissed before parsing so that a bad body does not leave the dialog up.
        AppUtils.loadingDialog.dismiss();
        try {
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) body, new ListMapTypeTokenOne().getType());
            MusicBangListAdapter adapter = new MusicBangListAdapter(list);
            adapter.setOnItemClickListener(new ResultClickListener(2, this));
            adapter.setOnMoreClickListener(new MultiListener(1, this));
            outer.show(adapter);
        } catch (RuntimeException e) {
            // Covers Gson parse errors and the ClassCastException raised if the body is not a
            // String.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }
}
