// Stand-in for a media player library's media item (renamed), with the request metadata MediaComponentFactory builds.
package player;

import android.net.Uri;

public final class MediaEntry {
    public static final class RequestInfo implements BundleConvertible {
        public static final RequestInfo EMPTY = new RequestInfo(new Builder());
        public final Uri mediaUri;
        public final String label;

        public RequestInfo(Builder builder) {
            mediaUri = builder.mediaUri;
            label = builder.label;
        }

        public static final class Builder {
            public Uri mediaUri;
            public String label;
        }
    }
}
