package com.app.music.fragment;

import android.webkit.WebView;

import com.app.main.DispatchRunnable;
import com.just.agentweb.WebViewClient;

/** Hands each new resource address of the page to DispatchRunnable(1), which asks for its type and size. */
public final class SniffWebFragment$1 extends WebViewClient {
    public static int mode;
    public final SniffWebFragment this$0;

    public SniffWebFragment$1(SniffWebFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (this$0.found.add(url)) new DispatchRunnable(this, url, 1).run();
    }
}
