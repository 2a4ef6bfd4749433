/*
 * Runnable that runs one of three deferred jobs chosen by kind: it loads the buyer-welfare image
 * through Glide from a map value, starts an HTTP request for a sniffed URL, or forwards a stored
 * exception to a load listener. The target and extra are cast for each kind, so whoever creates it
 * must pair them correctly.
 */
package com.app.main;

import android.graphics.Bitmap;

import com.app.ayrjk.databinding.ActivityBuyerWeifareBinding;
import com.app.music.fragment.SniffWebViewClient;
import com.app.music.fragment.SniffResourceCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Serializable extra;
    public final Object target;

    public DispatchRunnable(Object value, Serializable value2, int kind) {
        this.kind = kind;
        this.target = value;
        this.extra = value2;
    }

    @Override
    public final void run() {
        //noinspection EnhancedSwitchMigration
        switch (this.kind) {

            case 0:
                final BuyerWelfareActivity activity = (BuyerWelfareActivity) this.target;
                final HashMap<String, Object> value = (HashMap<String, Object>) this.extra;
                final RequestBuilder<Bitmap> request = Glide.with(activity.context).asBitmap();
                // 解密键名
                String key;
                // The lookup key is rebuilt at run time. Twelve hex digits become six bytes, the
                // first byte is XORed with a constant, each later byte is XORed with the previous
                // result and the mask, and the bytes are then read as UTF-8.
                try {
                    char[] chars = "647d736b7e67".toCharArray();
                    byte[] bytes = new byte[6];
                    for (int i = 0; i < 6; i++) {
                        int pos = i * 2;
                        int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) 121;
                    byte last = (byte) (bytes[0] ^ 0xd);
                    bytes[0] = last;
                    for (int i = 1; i < 6; i++) {
                        last = (byte) (last ^ bytes[i] ^ mask);
                        bytes[i] = last;
                    }
                    key = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    key = "";
                }
                // Memory and disk caching are both turned off, so each run fetches the image again
                // instead of reusing a cached copy.
                final RequestBuilder builder = (RequestBuilder) ((RequestBuilder) request.load(value.get(key))
                        .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
                builder.into(new BuyerWelfareImageTarget(activity, activity.binding.img));
                return;

            case 1:
                final SniffWebViewClient webFragment = (SniffWebViewClient) this.target;
                final String finalUrl = (String) this.extra;
                int mode = SniffWebViewClient.mode;
                final network.HttpRequest request2 = new network.HttpRequest();
                request2.url = finalUrl;
                request2.build().execute(new SniffResourceCallback(webFragment, finalUrl));
                return;

            default:
                // The default case covers every kind other than 0 and 1; the extra must be an
                // Exception, which is passed straight to the handle's listener.
                final loader.LoadTask.Handle callback2 = (loader.LoadTask.Handle) this.target;
                final Exception exception = (Exception) this.extra;
                callback2.listener.onError(exception);
        }
    }
}
