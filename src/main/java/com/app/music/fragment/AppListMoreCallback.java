/*
 * Handles a next-page reply for AppListFragment. On success it parses the body into the fragment's
 * map1 and converts one entry into listmap1. It appends that to the shared listmap and notifies
 * the current adapter of the new range. On error it steps the pg counter back by one and ends the
 * load-more as failed.
 */
package com.app.music.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Objects;

import util.ResponseCallback;

/** Appends the next page of the app list, as AppListDataCallback fills the first. */
public final class AppListMoreCallback extends ResponseCallback {
    /**
     * Supplies both the fragment, for its list state, and the binding, for the refresh layout and
     * the list view.
     */
    public final AppListRefreshCallback outer;

    public AppListMoreCallback(AppListRefreshCallback outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onError(Exception e) {
        // pg is a decimal string: "4" becomes "3". A pg that is not a number throws
        // NumberFormatException.
        AppListFragment.setPg(outer.fragment, String.valueOf(Integer.parseInt(AppListFragment.getPg(outer.fragment)) - 1));
        outer.binding.srl.finishLoadMore(false);
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        outer.binding.srl.finishLoadMore(true);
        try {
            AppListFragment.setMap1(outer.fragment,
                new Gson().fromJson((String) result, new MapTypeTokenTen().getType()));
            AppListFragment.setListmap1(outer.fragment,
                new Gson().fromJson(
                    new Gson().toJson(AppListFragment.getMap1(outer.fragment).get(AppListDataCallback.decodeString("39545849"))),
                    new ListMapTypeTwelve().getType()));
            AppListFragment.getListmap(outer.fragment).addAll(AppListFragment.getListmap1(outer.fragment));
            // The start index is the new size minus the added count. For example, 15 rows after
            // adding 5 gives start 10 and count 5. A missing adapter throws NPE, which is caught
            // below.
            Objects.requireNonNull(outer.binding.rv.getAdapter()).notifyItemRangeInserted(
                AppListFragment.getListmap(outer.fragment).size() - AppListFragment.getListmap1(outer.fragment).size(), AppListFragment.getListmap1(outer.fragment).size());
        } catch (JsonParseException | NullPointerException e) {
            // Failures are only logged; finishLoadMore(true) has already run.
            e.printStackTrace();
        }
    }
}
