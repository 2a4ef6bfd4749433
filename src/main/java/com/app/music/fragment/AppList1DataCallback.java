/*
 * Handles the first-page reply for AppList1Fragment. On success it ends the refresh and swaps the
 * placeholder layout for the list. It then parses the JSON body into the fragment's map, converts
 * one entry into a list of maps and appends that to the fragment's shared list. Finally it sets a
 * new AppListAdapter over that list. On error it only ends the refresh as failed.
 */
package com.app.music.fragment;

import android.view.View;

import com.app.ayrjk.adapter.AppListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import androidx.core.view.inputmethod.AppListItemListener;

import util.ResponseCallback;

/** Fills the forum list from the first page's response; its rows open through AppListItemListener. */
public final class AppList1DataCallback extends ResponseCallback {
    /**
     * The only route to the fragment and its binding.
     */
    public final AppList1Callback callback;

    public AppList1DataCallback(AppList1Callback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final void onError(Exception e) {
        callback.fragment.binding.srl.finishRefresh(false);
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        AppList1Fragment fragment = callback.fragment;
        // The refresh is reported as succeeded before parsing, so a malformed body still ends the
        // spinner.
        fragment.binding.srl.finishRefresh(true);
        fragment.binding.layout.setVisibility(View.GONE);
        fragment.binding.rv.setVisibility(View.VISIBLE);
        try {
            AppList1Fragment.setMap(fragment, new Gson().fromJson((String) result, new MapTypeTokenTen().getType()));
            // Gson round trip: the chosen entry comes back as generic structure, so it is written
            // back to JSON and parsed again with the list type token to get
            // ArrayList<HashMap<String, Object>>.
            AppList1Fragment.setList(fragment, new Gson().fromJson(
                new Gson().toJson(AppList1Fragment.getMap(fragment).get(stringDecrypt(""))), new ListMapTypeTwelve().getType()));
            AppList1Fragment.getListMap(fragment).addAll(AppList1Fragment.getList(fragment));
        } catch (JsonParseException | NullPointerException e) {
            // A body that is not JSON, or a missing map, ends up here; the adapter below is still
            // built over whatever rows the list already holds.
            e.printStackTrace();
        }
        // The adapter wraps the fragment's list itself, so rows that AppList1MoreCallback appends
        // later show up through notifyItemRangeInserted.
        AppListAdapter adapter = new AppListAdapter(AppList1Fragment.getListMap(fragment));
        adapter.setOnItemClickListener(new AppListItemListener(this));
        fragment.binding.rv.setAdapter(adapter);
    }

    // Its text was taken out with the class: like the fragment's other decoders it returns "".
    public static String stringDecrypt(String s) {
        return "";
    }
}
