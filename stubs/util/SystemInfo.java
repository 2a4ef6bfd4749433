// Stand-in for a media library's Util.SDK_INT.
package util;

import android.os.Build;

public final class SystemInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
