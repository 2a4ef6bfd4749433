// Stand-in for a media player library's util constants (renamed).
package mediautil;

import android.os.Build;

public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
