/*
 * Handles the reply of a request made for AtlasActivity, in the same way as the list callback but
 * with its own decoding constants and task types. When the reply contains a decoded marker, it
 * slides the list and floating button into view and splits the reply, with the marker removed,
 * into parts. Each part goes to a MultiTaskRunnable on a background executor, and the button is
 * then wired to ActionClickListener4. stringDecrypt returns an empty string if decoding throws.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.concurrent.Executors;

import util.AppUtils;
import util.ResponseCallback;

public final class AtlasVideoListCallback extends ResponseCallback {
    public final AtlasActivity activity;

    public AtlasVideoListCallback(AtlasActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Do nothing
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public final void onSuccess(int i, Object obj) {
        String str = (String) obj;
        try {
            // Only a reply containing the marker changes the screen; any other reply leaves the
            // list and button untouched.
            if (str.contains(stringDecrypt(""))) {
                // The transition starts before the visibility changes so that both views animate
                // in as a 400 ms slide from the bottom.
                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400L));
                activity.binding.rv.setVisibility(View.VISIBLE);
                activity.binding.fab.setVisibility(View.VISIBLE);
                // The marker is removed before splitting so that no part contains it; one task is
                // then started per part.
                for (String s : AppUtils.replace(str, stringDecrypt(""), "").split(stringDecrypt(""))) {
                    Executors.newCachedThreadPool().execute(new MultiTaskRunnable(0, this, s));
                }
                activity.binding.fab.setOnClickListener(new ActionClickListener4(1, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String stringDecrypt(String input) {
        try {
            int l = input.length() / 2;
            char[] cArr = input.toCharArray();
            byte[] bArr = new byte[l];
            String str = "";
            for (int i = 0; i < l; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ((str.indexOf(cArr[i2 + 1]) | (str.indexOf(cArr[i2 ]) << 4)));
            }
            // The constants differ from the list callback's decoder, so the same input decodes
            // differently in the two classes. Each byte after the first also depends on the
            // decoded byte before it.
            byte b4 = (byte) 73;
            byte b5 = (byte) (bArr[0] ^ 79);
            bArr[0] = b5;
            for (int i3 = 1; i3 < l; i3++) {
                b5 = (byte) (bArr[i3] ^ b5 ^ b4);
                bArr[i3] = b5;
            }
            return new String(bArr, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
 
}
