package com.app.main;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.music.fragment.FourFragment;
import com.app.music.fragment.CacheClearTask;

import common.DialogHolder;

import requests.PendingRequest;

public final class ActivityTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActivityTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                FirstActivity activity = (FirstActivity) this.target;
                // Decrements the shared duration before reading it back, so the label shows the
                // new value; a duration of 5 becomes 4 and the label begins with 4.
                FirstActivity.setDuration(activity, FirstActivity.getDuration(activity) - 1);
                TextView materialbutton1 = activity.binding.materialbutton1;
                StringBuilder builder = new StringBuilder().append(FirstActivity.getDuration(activity));
                String suffix = "";
                try {
                    char[] hexChars = "f97500dba16a316e620d".toCharArray();
                    byte[] bytes = new byte[10];
                    for (int i = 0; i < 10; i++) {
                        int pos = i * 2;
                        // Every two hex characters become one byte: the first character's index in
                        // the digit table gives the high nibble and the second gives the low
                        // nibble, so 20 characters fill the 10 bytes.
                        bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4
                                | "0123456789abcdef".indexOf(hexChars[pos + 1]));
                    }
                    // each byte is xor-chained with the previous decoded one
                    byte previous = (byte) (bytes[0] ^ 0x1e);
                    bytes[0] = previous;
                    for (int i = 1; i < 10; i++) {
                        previous = (byte) (bytes[i] ^ previous ^ 53);
                        bytes[i] = previous;
                    }
                    // If decoding throws, suffix stays empty and the button shows only the number.
                    suffix = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                materialbutton1.setText(builder.append(suffix).toString());
                // Once the count drops below 2, for example from 2 to 1, the timer is cancelled
                // first and MainActivity is started after it.
                if (FirstActivity.getDuration(activity) < 2) {
                    FirstActivity.getTimer(activity).cancel();
                    activity.startActivity(new Intent(activity.context, MainActivity.class));
                }
                return;
            }
            case 1: {
                CacheClearTask callback = (CacheClearTask) this.target;
                // The loading dialog is dismissed before the toast is built, whether or not
                // decoding succeeds.
                DialogHolder.loadingDialog.dismiss();
                FourFragment fragment = callback.fragment;
                FragmentActivity context = fragment.context;
                StringBuilder builder = new StringBuilder();
                String prefix = "";
                try {
                    // Same hex-to-byte decoding as the countdown case, here 18 characters into 9
                    // bytes, with its own starting and chaining constants.
                    char[] hexChars = "ce5e0a6960035c4928".toCharArray();
                    byte[] bytes = new byte[9];
                    for (int i = 0; i < 9; i++) {
                        int pos = i * 2;
                        bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4
                                | "0123456789abcdef".indexOf(hexChars[pos + 1]));
                    }
                    // each byte is xor-chained with the previous decoded one
                    byte previous = (byte) (bytes[0] ^ 0x2b);
                    bytes[0] = previous;
                    for (int i = 1; i < 9; i++) {
                        previous = (byte) (previous ^ bytes[i] ^ 62);
                        bytes[i] = previous;
                    }
                    prefix = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast shows the decoded prefix followed by the cleared size; a failed decode
                // leaves only the size.
                Toast.makeText(context, builder.append(prefix).append(FourFragment.getClearedSize(fragment)).toString(),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                PendingRequest pendingRequest = (PendingRequest) this.target;
                // The callback is skipped once the request is marked finished, so a late post does
                // nothing.
                if (!pendingRequest.finished) {
                    pendingRequest.callback.onRequest(pendingRequest);
                }
                return;
            }
            default: {
                Runnable runnable = (Runnable) this.target;
                // A null wrapped Runnable is ignored rather than causing an exception.
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
    }
}
