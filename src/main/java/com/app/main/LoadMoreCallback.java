/*
 * Handles the response to a load-more request on the folder screen. On success it closes the
 * refresh layout's load-more state and parses the JSON body into a map that is stored on the
 * activity. It then takes one list out of that map, appends it to the activity's item list and
 * tells the RecyclerView adapter which range was inserted. A parse error, a null result or
 * onFailure all mark the load-more as failed. The activity's response map, page items and items
 * are shared state, read and written through its static accessors.
 */
package com.app.main;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import net.ResponseCallback;

/**
 * 上拉加载更多的响应回调。
 */
public final class LoadMoreCallback extends ResponseCallback {
    public final LanzouFolderActivity activityRef;

    public LoadMoreCallback(final LanzouFolderActivity activityRef) {
        super(1);
        this.activityRef = activityRef;
    }

    @Override
    public final void onSuccess(final int n, final Object o) {
        final String body = (String)o;
        try {
            // Load-more is marked successful before parsing; if a step below fails, the catch
            // block reports false afterwards.
            activityRef.binding.srl.finishLoadMore(true);
            LanzouFolderActivity.setResponseMap(activityRef, (HashMap)new Gson().fromJson(body, new MapTypeToken3().getType()));
            // The value under the decoded key is serialised and parsed again with
            // ItemListTypeToken to get a typed list. A missing key gives null, so addAll throws a
            // NullPointerException, which the catch block handles.
            LanzouFolderActivity.setPageItems(activityRef, (ArrayList)new Gson().fromJson(new Gson().toJson(LanzouFolderActivity.getResponseMap(activityRef).get(decodeHexString())), new ItemListTypeToken().getType()));
            // The slide transition is started before the items change so that the insertion
            // animates from the bottom over 400 ms.
            TransitionManager.beginDelayedTransition(activityRef.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400L));
            // The new page sits at the tail of the list. For example, 20 items plus 10 added gives
            // a size of 30, so the adapter is told about 10 items inserted from position 30 - 10 =
            // 20.
            LanzouFolderActivity.getItems(activityRef).addAll(LanzouFolderActivity.getPageItems(activityRef));
            ((RecyclerView.Adapter<?>)Objects.requireNonNull(activityRef.binding.rv.getAdapter())).notifyItemRangeInserted(LanzouFolderActivity.getItems(activityRef).size() - LanzouFolderActivity.getPageItems(activityRef).size(), LanzouFolderActivity.getPageItems(activityRef).size());
        }
        catch (JsonParseException | NullPointerException ex) {
            // Only JSON parse errors and null pointers are caught here; any other runtime
            // exception propagates out of onSuccess.
            ex.printStackTrace();
            activityRef.binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public final void onFailure(final Exception ex) {
        this.activityRef.binding.srl.finishLoadMore(false);
    }

    /**
     * Decodes a hex-encoded, XOR-chained string.
     *
     * <p>Format: 8 hex chars encode 4 bytes, each pair mapping to one byte. The first byte is
     * XORed with 0x77; each following byte is XORed with the previous decoded byte and 114.
     */
    public static String decodeHexString() {
        try {
            final char[] hex = "03636f7e".toCharArray();
            final byte[] buf = new byte[4];
            final String hexChars = "0123456789abcdef";
            for (int i = 0; i < 4; i++) {
                buf[i] = (byte)((hexChars.indexOf(hex[i * 2]) << 4) | hexChars.indexOf(hex[i * 2 + 1]));
            }
            // The chain uses each decoded byte, not the raw one, so bytes must be processed in
            // order. For example, a previous decoded byte 0x41 and raw byte 0x10 give 0x41 ^ 0x10
            // ^ 0x72 = 0x23.
            byte prev = (byte)(buf[0] ^ 0x77);
            buf[0] = prev;
            for (int i = 1; i < 4; i++) {
                prev = (byte)(prev ^ buf[i] ^ 114);
                buf[i] = prev;
            }
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            // On any exception the empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
