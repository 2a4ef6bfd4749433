// Stand-in for a media player library's logger (renamed).
package ufe8fu62dufeedufea9;

import android.util.Log;

public final class ufecdu628ufeafufeab_2 {
    public static void ﺵﺱﻭع(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
