package com.app.main;

import android.graphics.Bitmap;

import com.app.ayrjk.adapter.ShortVideoAdapter;
import com.app.ayrjk.databinding.FragmentTwoBinding;
import com.app.ayrjk.databinding.ItemShortVideoBinding;
import com.app.music.fragment.TwoFragment;

import config.ConfigLoader;

import http.RequestBuilder;

import ufe95u635u643u631.u641u645u636ufe9d_2;

/**
 * The action picks one of six tasks. Target and arg must match the types that branch casts to, or
 * a ClassCastException is thrown.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int action;
    public final Object target;
    public final Object arg;
    public MultiTaskRunnable(int action, Object target, Object arg) {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void run() {
         switch (action) {
            case 0:
                  {
                         AtlasVideoListCallback owner = (AtlasVideoListCallback) target;
                         String path = (String) arg;
                         RequestBuilder builder = new RequestBuilder();
                         // Every occurrence of a decoded substring is removed from path, and a
                         // prefix is prepended before ConfigLoader resolves it.
                         builder.url = ConfigLoader.resolve(AtlasVideoListCallback.stringDecrypt("2755494d") + path.replace(AtlasVideoListCallback.stringDecrypt("13"), ""));
                         // The request runs asynchronously. The callback also receives the
                         // original, unstripped path.
                         builder.build().enqueue(new AtlasResultCallback(owner, path));
                         return;
                  }
            case 1:
                   ShortVideoAdapter.runSetCover((ItemShortVideoBinding) target, (Bitmap) arg);
             break;
            case 2:
                  {
                         ((TwoFragment) target).loadAppLists((FragmentTwoBinding) arg);
                  }
             break;
            case 3:
                  {
                       u646u62bufef1u631.ufe9dufe8fufea9ufea1_2 internal = (u646u62bufef1u631.ufe9dufe8fufea9ufea1_2) target;
                       u646u62bufef1u631.u647u637u643u641_2 message = (u646u62bufef1u631.u647u637u643u641_2) arg;
                       try {
                            // The empty block only acquires and releases the message's monitor
                            // before delivery.
                            synchronized (message) {}
                            try {
                                 message.ﻝبـق.ﺵبهﺩ(message.ﺵﺱﻭع, message.ثيغه);
                            } finally {
                                 // The message is marked with true even when delivery throws.
                                 message.ﺯﺵتﻝ(true);
                            }
                            return;
                       } catch (u646u62bufef1u631.ufeafu643u639u636_2 e) {
                            ufe8fu62dufeedufea9.ufecdu628ufeafufeab_2.ﺵﺱﻭع("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                            throw new RuntimeException(e);
                       }
                  }
            case 4:
                  {
                       u641u645u636ufe9d_2.ufeddu628u640u642_2 event = (u641u645u636ufe9d_2.ufeddu628u640u642_2) target;
                       ((u641u645u636ufe9d_2) arg).ﺵكـﻅ(event.ﻝبـق, event.ﺯﺵتﻝ);
                  }
             break;
            default:
                  {
                       ufeedufecdufebdu631.ufeddu641ufef1u647_2.ufeddu628u640u642_2 dispatcher = (ufeedufecdufebdu631.ufeddu641ufef1u647_2.ufeddu628u640u642_2) target;
                       String name = (String) arg;
                       dispatcher.ﺯﺵتﻝ.ﻝبـق(name);
                 }
             break;
         }
    }
}
