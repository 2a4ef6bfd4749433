package kotlinx.coroutines.internal;

import android.net.Uri;

import java.util.Locale;

import sniffer.VideoSniffer;

/** The media test of the link resolvers: a link whose path ends in a video or playlist extension. */
public final class MediaExtensionStrategy implements VideoSniffer.Strategy {
    @Override
    public boolean isMedia(String url) {
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.ROOT).matches(".*\\.(m3u8|mp4|flv|m4v|webm|mov|mkv|avi)");
    }
}
