package com.app.main;

import android.graphics.drawable.Drawable;

import app.ui.actions.ActionTarget;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import events.ListenerList;

import requests.RequestEvent;
import requests.RequestSource;

public final class WebSocketFrameUtil implements ListenerList.Callback {
    public static String concatLong(String prefix, long value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static RequestBuilder<Drawable> applyTransform(int amount, boolean flag,
            RequestBuilder<Drawable> request) {
        // The amount is the cross-fade duration handed to DrawableCrossFadeFactory.Builder, which
        // Glide reads as milliseconds, and flag turns cross-fading on or off.
        return request.transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(amount).setCrossFadeEnabled(flag).build()));
    }

    @Override
    public void invoke(Object obj) {
        ((ActionTarget) obj).perform();
    }

    public WebSocketFrameUtil(ActionTarget.Result result, RequestSource source, RequestEvent event) {
    }

    public static String opcodeName(int opcode) {
        if (opcode == 1) return "CONTINUOUS";
        if (opcode == 2) return "TEXT";
        if (opcode == 3) return "BINARY";
        if (opcode == 4) return "PING";
        if (opcode == 5) return "PONG";
        // Any opcode outside 1 to 6 reaches throw null, which throws NullPointerException instead
        // of returning a name.
        if (opcode != 6) throw null;
        return "CLOSING";
    }

    public static String opcodeNameOrNull(int opcode) {
        if (opcode == 1) return "CONTINUOUS";
        if (opcode == 2) return "TEXT";
        if (opcode == 3) return "BINARY";
        if (opcode == 4) return "PING";
        if (opcode == 5) return "PONG";
        if (opcode == 6) return "CLOSING";
        // Unknown opcodes return the four-letter text "null", not a null reference.
        return "null";
    }
}
