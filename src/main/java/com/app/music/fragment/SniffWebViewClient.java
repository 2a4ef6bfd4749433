package com.app.music.fragment;

import android.webkit.WebView;

import com.app.main.DispatchRunnable;
import com.just.agentweb.WebViewClient;

/** Hands each new resource address of the page to DispatchRunnable(1), which asks for its type and size. */
public final class SniffWebViewClient extends WebViewClient {
    public static int mode;
    public final SniffWebFragment fragment;

    public SniffWebViewClient(SniffWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (fragment.found.add(url)) new DispatchRunnable(this, url, 1).run();
    }
}
