// Stand-in for AgentWeb's WebChromeClient: a platform WebChromeClient that hands its calls on to an inner client.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    private final android.webkit.WebChromeClient delegate;

    public WebChromeClient() {
        this(null);
    }

    WebChromeClient(android.webkit.WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate != null) delegate.onReceivedTitle(view, title);
    }
}
