/*
 * Turns a search reply into the songs page. The loading dialog is dismissed on success and on
 * failure. On success the body is parsed into maps and shown through a MusicAdapter given two
 * column keys, with a row listener. MusicListFragment.show then makes the results the play list.
 */
package com.app.music.fragment;

import com.app.main.ActionItemListener;
import com.app.music.adapter.MusicAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import util.AppUtils;
import util.ResponseCallback;

/** Search results (keys "SONGNAME", "ARTIST", "MUSICRID"): a row plays the results from it. */
public final class SearchResultsCallback extends ResponseCallback {
    public final MusicListFragment outer;

    public SearchResultsCallback(MusicListFragment fragment) {
        super(1);
        this.outer = fragment;
    }

    @Override
    public void onSuccess(int code, Object body) {
        // Dismissed first so that a parse failure cannot leave the dialog showing.
        AppUtils.loadingDialog.dismiss();
        try {
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) body, new ListMapTypeTokenOne().getType());
            // The two keys name the fields that MusicAdapter reads from each result map.
            MusicAdapter adapter = new MusicAdapter(list, "SONGNAME", "ARTIST");
            adapter.setOnItemClickListener(new ActionItemListener(3, this));
            outer.show(adapter);
        } catch (RuntimeException e) {
            // Gson and cast errors are only logged; the page keeps its previous list.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }
}
