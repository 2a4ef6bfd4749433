/*
 * Puts a ParseCallback interface on VideoSniffer. Settings go in public fields, and start copies
 * them into VideoSniffer's own fields and wraps listener before running the sniff.
 */
package parse;

import android.app.Activity;

import sniffer.VideoInfo;
import sniffer.VideoSniffer;

/** Resolves a parse-service page (service URL plus video page URL) to its media link, as VideoSniffer does. */
public class VideoParser extends VideoSniffer {
    public interface ParseCallback {
        void onSuccess(ItemInfo item);

        void onFailure();
    }

    public static VideoParser instance;
    public long connectTimeout;
    public long readTimeout;
    public ParseCallback listener;
    public VideoSniffer.Strategy downloadListener;
    public String request;

    public VideoParser(Activity activity) {
        super(activity);
    }

    @Override
    public void start() {
        // Set the fields before start; the timeouts are copied unchanged, in whatever units
        // VideoSniffer uses.
        totalTimeout = connectTimeout;
        loadTimeout = readTimeout;
        strategy = downloadListener;
        url = request;
        // Captured now, so changing listener after start doesn't redirect the result of this run.
        final ParseCallback target = listener;
        callback = new Callback() {
            @Override
            public void onSuccess(VideoInfo info) {
                // The VideoInfo is handed over as the ItemInfo the interface expects.
                target.onSuccess(info);
            }

            @Override
            public void onFailure() {
                target.onFailure();
            }
        };
        super.start();
    }
}
