// Stand-in for an image library's thread check (Util.isOnBackgroundThread).
package util;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
