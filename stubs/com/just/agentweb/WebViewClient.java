// Stand-in for AgentWeb's WebViewClient: a platform WebViewClient that hands its calls on to an inner client.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Only these four calls reach the inner client here, and any other callback gets the platform
 * default, while AgentWeb's wrapper forwards them too.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    private final android.webkit.WebViewClient delegate;

    public WebViewClient() {
        this(null);
    }

    WebViewClient(android.webkit.WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate != null && delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) delegate.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (delegate != null) delegate.onLoadResource(view, url);
    }
}
