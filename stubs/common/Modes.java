// Stand-in for a media library's Util.SDK_INT, read under another name.
package common;

import android.os.Build;

public final class Modes {
    public static final int mode = Build.VERSION.SDK_INT;
}
