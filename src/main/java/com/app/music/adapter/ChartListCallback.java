/*
 * Handles the chart list reply for a MusicPlayListAdapter: the loading dialog is dismissed on
 * success and failure alike, the body is parsed with Gson into a list of maps, and the adapter
 * gets a TabCallback for row clicks before its data is replaced.
 */
package com.app.music.adapter;

import com.app.main.TabCallback;
import com.app.music.fragment.ListMapTypeTokenOne;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import util.AppUtils;
import util.ResponseCallback;

/** The chart list's reply: the charts replace the lists, and a chart's row opens its songs. */
public final class ChartListCallback extends ResponseCallback {
    public final MusicPlayListAdapter adapter;

    public ChartListCallback(MusicPlayListAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int code, Object body) {
        AppUtils.loadingDialog.dismiss();
        try {
            // A body that is not a String or not valid JSON throws a RuntimeException and the
            // adapter stays unchanged; a null result, as Gson gives for an empty body, keeps the
            // old rows.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) body, new ListMapTypeTokenOne().getType());
            adapter.setOnItemClickListener(new TabCallback(0, this));
            if (list != null) adapter.setData(list);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }
}
