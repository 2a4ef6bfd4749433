/*
 * Sniffs a media URL from a web page. start() builds a fresh off-screen WebView, and two paths
 * race to report a link: subresource requests seen in shouldInterceptRequest, and links scanned
 * from the rendered HTML after each page finish. Every posted callback carries the run id of the
 * start() that made it. finish() bumps that id, clears the handler and destroys the WebView, so a
 * stale callback returns without effect. A run therefore reports at most one result, on the main
 * thread.
 */
package sniffer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONTokener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads a page in an off-screen WebView and reports the first media URL that the page requests or names
 * (as the strategy judges it); fails when none shows within totalTimeout, or loadTimeout after the page loaded.
 */
public class VideoSniffer {
    /**
     * At most one of these fires per start(), on the main thread; if start() is called again
     * first, the old run reports neither.
     */
    public interface Callback {
        void onSuccess(VideoInfo info);

        void onFailure();
    }

    /**
     * Called on the WebView's request thread for subresources and on the main thread for scanned
     * links, so it must work from both.
     */
    public interface Strategy {
        boolean isMedia(String url);
    }

    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>\\\\]+");

    public static VideoSniffer instance;
    /**
     * Applied only to WebViews created after it is set, and only when non-null.
     */
    public static String userAgent;
    /**
     * Both are in milliseconds, as Handler.postDelayed takes them; loadTimeout is read again at
     * every page finish.
     */
    public long totalTimeout;
    public long loadTimeout;
    /**
     * callback, strategy and url are read during start(), so changing them later only affects the
     * next run.
     */
    public Callback callback;
    public Strategy strategy;
    public String url;

    /**
     * Application context, so the WebView keeps no reference to the Activity.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    /**
     * Run id that every callback compares against its captured copy; finish() increments it.
     */
    private int run;

    public VideoSniffer(Activity activity) {
        context = activity.getApplicationContext();
    }

    public void start() {
        finish();
        final int id = run;
        final Callback target = callback;
        final Strategy judge = strategy;
        // A single Runnable instance, so removeCallbacks can cancel the previous load countdown
        // before a new one is posted.
        final Runnable loadTimer = () -> fail(id, target);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (userAgent != null) settings.setUserAgentString(userAgent);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                // This runs off the main thread, so success is posted to the handler. Main-frame
                // requests are skipped so the page itself never counts as media.
                if (!request.isForMainFrame() && judge.isMedia(link)) handler.post(() -> succeed(id, target, link));
                // Returning null lets the WebView fetch the resource itself.
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (id != run) return;
                // The script result arrives JSON-encoded, so JSONTokener unquotes it. The regex
                // then takes http(s) links up to whitespace, a quote, an angle bracket or a
                // backslash, and the first one the strategy accepts wins.
                view.evaluateJavascript("document.documentElement.outerHTML", html -> {
                    try {
                        Matcher m = LINK.matcher(String.valueOf(new JSONTokener(html).nextValue()));
                        while (m.find()) {
                            if (judge.isMedia(m.group())) {
                                succeed(id, target, m.group());
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // Every page finish restarts the countdown, so failure comes loadTimeout after the
                // last finish that found no media.
                handler.removeCallbacks(loadTimer);
                handler.postDelayed(loadTimer, loadTimeout);
            }
        });
        // Overall deadline, posted once per run and cleared only by finish().
        handler.postDelayed(() -> fail(id, target), totalTimeout);
        webView.loadUrl(url);
    }

    private void succeed(int id, Callback target, String link) {
        if (id != run) return;
        // The title is read before finish() destroys the WebView. A title Clip gives the summary
        // "Clip", a newline, then the link; an empty title gives the link alone.
        String title = webView.getTitle();
        finish();
        target.onSuccess(new VideoInfo(link, TextUtils.isEmpty(title) ? link : title + "\n" + link));
    }

    private void fail(int id, Callback target) {
        if (id != run) return;
        // finish() runs before the callback, so a callback that calls start() again is not torn
        // down afterwards.
        finish();
        target.onFailure();
    }

    private void finish() {
        run++;
        // Drops both timers and any queued success posts of the ending run.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }
}
