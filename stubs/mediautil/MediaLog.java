// Stand-in for a media player library's logger (renamed).
package mediautil;

import android.util.Log;

public final class MediaLog {
    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
