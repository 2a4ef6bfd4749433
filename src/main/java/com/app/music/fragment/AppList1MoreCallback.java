/*
 * Handles a next-page reply for AppList1Fragment. On success it parses the body into the
 * fragment's detail map, then pulls out the detail list with the same key lookup as the first
 * page. It appends that list to the shared list and tells the existing adapter which range was
 * inserted. On error it steps the page counter back by one and ends the load-more as failed.
 */
package com.app.music.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Objects;

import util.ResponseCallback;

/** Appends the next page of the forum list, as AppList1DataCallback fills the first. */
public final class AppList1MoreCallback extends ResponseCallback {
    public final AppList1Callback callback;

    public AppList1MoreCallback(AppList1Callback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final void onError(Exception e) {
        // The page is kept as a decimal string, so "3" becomes "2"; a page that is not a number
        // throws NumberFormatException here.
        AppList1Fragment.setPage(callback.fragment, String.valueOf(Integer.parseInt(AppList1Fragment.getPage(callback.fragment)) - 1));
        callback.fragment.binding.srl.finishLoadMore(false);
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        AppList1Fragment fragment = callback.fragment;
        fragment.binding.srl.finishLoadMore(true);
        try {
            AppList1Fragment.setDetailMap(fragment, new Gson().fromJson((String) result, new MapTypeTokenTen().getType()));
            AppList1Fragment.setDetailList(fragment, new Gson().fromJson(
                new Gson().toJson(AppList1Fragment.getDetailMap(fragment).get(AppList1DataCallback.stringDecrypt(""))), new ListMapTypeTwelve().getType()));
            AppList1Fragment.getListMap(fragment).addAll(AppList1Fragment.getDetailList(fragment));
            // The range starts at the old size. For example, 20 rows plus 10 new ones gives start
            // 30 - 10 = 20 and count 10. requireNonNull throws if no adapter is set yet, and that
            // NPE is caught below.
            Objects.requireNonNull(fragment.binding.rv.getAdapter()).notifyItemRangeInserted(
                AppList1Fragment.getListMap(fragment).size() - AppList1Fragment.getDetailList(fragment).size(), AppList1Fragment.getDetailList(fragment).size());
        } catch (JsonParseException | NullPointerException e) {
            // Errors are only logged; the load-more has already been reported as succeeded.
            e.printStackTrace();
        }
    }
}
