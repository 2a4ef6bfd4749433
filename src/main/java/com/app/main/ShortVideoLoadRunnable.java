package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.io.Serializable;

import config.ConfigLoader;

import download.DownloadErrorListener;

public final class ShortVideoLoadRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Serializable value;
    public final Object argument;

    /**
     * Arguments arrive as type, value, target, argument, which differs from the field order, so
     * callers must follow this signature.
     */
    public ShortVideoLoadRunnable(int type, Serializable value, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ShortVideoParseCallback shortVideoParseCallback = (ShortVideoParseCallback) this.target;
                String[] parts = (String[]) this.argument;
                String url = (String) this.value;
                // Only the first element of parts is checked; when it lacks the decoded marker the
                // task does nothing, and an empty array throws here.
                if (parts[0].contains(ShortVideoParseCallback.decodeHexXor("2d7f6d616a"))) {
                    ShortVideoListCallback owner = shortVideoParseCallback.owner;
                    // The transition is started before the visibility change so that the panel
                    // reveal is animated.
                    TransitionManager.beginDelayedTransition(owner.activity.binding.getRoot(),
                            new AutoTransition());
                    owner.activity.binding.linear.setVisibility(View.VISIBLE);
                    Toast.makeText(owner.activity.context,
                            ShortVideoParseCallback.decodeHexXor("b32f6425186e160e78150f75"), Toast.LENGTH_SHORT).show();
                    // The playback URL is the decoded prefix followed by url with the decoded
                    // character removed, passed through ConfigLoader.resolveUrl; playback starts
                    // right after setUrl.
                    owner.activity.binding.videoview.setUrl(ConfigLoader.resolveUrl(
                            ShortVideoParseCallback.decodeHexXor("337c6064")
                                    + url.replace(ShortVideoParseCallback.decodeHexXor("07"), "")));
                    owner.activity.binding.videoview.start();
                    // Both buttons receive listeners bound to the same url and parse callback.
                    owner.activity.binding.button1.setOnClickListener(
                            new CopyClickListener(0, shortVideoParseCallback, url));
                    owner.activity.binding.button2
                            .setOnClickListener(new ShortVideoClickListener(1, shortVideoParseCallback, url));
                }
                return;
            default:
                DownloadErrorListener.DownloadErrorInfo downloadErrorInfo =
                        (DownloadErrorListener.DownloadErrorInfo) this.target;
                ((DownloadErrorListener) this.argument).notifyError(downloadErrorInfo.url,
                        downloadErrorInfo.filePath, (Exception) this.value);
                return;
        }
    }
}
