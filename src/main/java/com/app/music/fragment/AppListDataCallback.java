/*
 * Handles the response of an app-list request for the fragment and binding held by the outer
 * refresh callback. On error it posts an AppListRunnable to the UI thread. On a result it ends the
 * refresh, hides the layout view, shows rv, parses the JSON text into the fragment's map, then
 * pulls one entry from that map and parses it into the fragment's list. That list is then appended
 * to the fragment's listmap. A UiRunnable is posted after the parsing step, whether or not parsing
 * succeeded. decodeString supplies the map key used in the lookup.
 */
package com.app.music.fragment;

import android.view.View;

import com.app.main.AppListRunnable;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import listener.UiRunnable;
import util.ResponseCallback;

public final class AppListDataCallback extends ResponseCallback {
    public final AppListRefreshCallback outer;

    public AppListDataCallback(AppListRefreshCallback outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onError(Exception e) {
        // Only the binding is passed on; the exception itself is neither logged nor forwarded.
        outer.fragment.context.runOnUiThread(new AppListRunnable(1, outer.binding));
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        String _result = (String) result;

        try {
            outer.binding.srl.finishRefresh(true);
            outer.binding.layout.setVisibility(View.GONE);
            outer.binding.rv.setVisibility(View.VISIBLE);
            AppListFragment.setMap(outer.fragment,
                new Gson().fromJson(_result, new MapTypeTokenTen().getType()));
            // Writing the nested value back to JSON and reading it again turns Gson's generic
            // parse result into the list type given by the token.
            AppListFragment.setList(outer.fragment,
                new Gson().fromJson(
                    new Gson().toJson(AppListFragment.getMap(outer.fragment).get(decodeString("39545849"))),
                    new ListMapTypeTwelve().getType()
                )
            );
            // addAll appends rather than replaces, so entries already in listmap stay ahead of the
            // new ones.
            AppListFragment.getListmap(outer.fragment).addAll(AppListFragment.getList(outer.fragment));
        } catch (JsonParseException | NullPointerException e) {
            // A parse failure or a missing entry is only logged, and control falls through to the
            // UI post below.
            e.printStackTrace();
        }

        outer.fragment.context.runOnUiThread(new UiRunnable(0, this, outer.binding));
    }

    // Turns an obfuscated hex string back into its text; returns "" on failure.
    public static String decodeString(String hex) {
        try {
            // An odd trailing hex digit is ignored; an empty input makes bytes[0] throw, which the
            // catch turns into "".
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Only lowercase digits are recognized; for example "a3" gives (10 << 4) | 3 =
                // 163, stored as byte -93.
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 69;
            byte last = (byte) (bytes[0] ^ 0x4d);
            bytes[0] = last;
            // Each output byte depends on the byte decoded just before it, so decoding must run
            // left to right.
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
