/*
 * Receives a URL array from a parse request and passes it, with the request key, to a
 * ShortVideoLoadRunnable on the owning activity's UI thread. It also holds the decodeHexXor
 * routine that ShortVideoClickListener uses to build download URLs, paths and messages.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;

import common.ResponseCallback;

public final class ShortVideoParseCallback extends ResponseCallback {
    public final ShortVideoListCallback owner;
    public final String key;

    public ShortVideoParseCallback(ShortVideoListCallback owner, String key) {
        super(0);
        this.owner = owner;
        this.key = key;
    }

    // Turns the hex text into bytes, then undoes the chained XOR over them
    public static String decodeHexXor(String hex) {
        try {
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            String chars = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (chars.indexOf(hexChars[pos]) << 4 | chars.indexOf(hexChars[pos + 1]));
            }
            // The chain is the same as in FolderItemHandler but seeded with 0x5b and mixed with
            // 0x60. Each output byte is the previous output XOR the input XOR 0x60, so hex text
            // made for one routine doesn't decode with the other.
            byte last = (byte) (0x5b ^ bytes[0]);
            bytes[0] = last;
            for (int i = 1; i < len; i++) {
                last = (byte) (last ^ bytes[i] ^ 0x60);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess(int statusCode, Object resp) {
        // The response must be a String[]. runOnUiThread runs the task at once when already on the
        // UI thread; otherwise it queues it there.
        String[] urls = (String[]) resp;
        Activity activity = owner.activity.context;
        ShortVideoLoadRunnable task = new ShortVideoLoadRunnable(0, key, this, urls);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onError(Exception error) {

    }
}
