/*
 * Receives a String array as a response result and passes it, with the stored title, to a
 * VideoLoadRunnable that runs on the UI thread of the holder's activity. It also carries a static
 * hex-and-XOR string decoder, and it ignores errors.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;

import common.ResponseCallback;

public final class ArrayResultCallback extends ResponseCallback {
    public final ShortVideoUrlListCallback holder;
    public final String title;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onResult(int i, Object object) {
        // The cast throws ClassCastException if the result is anything other than a String[].
        String[] array = (String[]) object;
        // runOnUiThread makes sure the view work in VideoLoadRunnable happens on the activity's
        // main thread.
        holder.activity.context.runOnUiThread(new VideoLoadRunnable(this, array, title, 0));
    }

    public ArrayResultCallback(ShortVideoUrlListCallback holder, String title) {
        super(0);
        this.holder = holder;
        this.title = title;
    }

    // Hex-decodes the input, then XOR-chains every byte with the previous one and a fixed key.
    public static String decodeString(String string) {
        try {
            // An odd-length input loses its last character. A null input, or one shorter than two
            // characters, throws inside the try, and the catch returns an empty string.
            int length = string.length() / 2;
            char[] chars = string.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                // Only lowercase hex digits map to 0..15. For example, "a7" gives (10<<4)|7 = 167,
                // which is stored as byte -89.
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[index]) << 4) | "0123456789abcdef".indexOf(chars[index + 1]));
            }
            byte key = 105;
            // The first byte is XORed with 25 alone. Each later byte also takes in the byte
            // decoded just before it, so decoding has to run from front to back.
            byte current = (byte) (bytes[0] ^ 25);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is logged and turned into an empty string, so a caller cannot tell a
            // failure apart from empty output.
            return "";
        }
    }

    @Override
    public final void onError(Exception exc) {
    }
}
