/*
 * Enables JavaScript and DOM storage, then after every page finish reads the document's outer HTML
 * through a script. It passes the decoded text to whatever callback is set at that moment. A
 * callback can be set before or after loadUrl.
 */
package web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONTokener;

/** An off-screen WebView that loads a page and hands its rendered HTML to the callback. */
public class HtmlWebView extends WebView {
    private ValueCallback<String> htmlCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public HtmlWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback is checked when the result arrives, so setting it late still
                // catches pages that finish afterwards.
                view.evaluateJavascript("document.documentElement.outerHTML", value -> {
                    if (htmlCallback == null) return;
                    String html = "";
                    try {
                        // The script result is JSON-encoded; only a string result is kept, and
                        // anything else, or a parse error, delivers an empty string.
                        Object decoded = new JSONTokener(value).nextValue();
                        if (decoded instanceof String) html = (String) decoded;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    htmlCallback.onReceiveValue(html);
                });
            }
        });
    }

    public void setHtmlCallback(ValueCallback<String> callback) {
        htmlCallback = callback;
    }
}
