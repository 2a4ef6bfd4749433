// Stand-in for a media player library's util constants (renamed).
package playerutil;

import android.os.Build;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
