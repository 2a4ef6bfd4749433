// Stand-in for AgentWeb's DefaultWebClient: web links load in place, other schemes open another app unless disallowed.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private final Activity activity;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, android.webkit.WebViewClient delegate, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        super(delegate);
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) return true;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.matches("(?i)https?|about|data|javascript|file|blob")) return false;
        // With ASK this stub opens the other app at once, as DERECT does, while AgentWeb's ASK
        // first asks the user.
        if (ways != OpenOtherPageWays.DISALLOW) {
            try {
                activity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return interceptUnknownUrl;
    }
}
