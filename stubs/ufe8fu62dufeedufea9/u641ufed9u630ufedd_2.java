// Stand-in for a media player library's util constants (renamed).
package ufe8fu62dufeedufea9;

import android.os.Build;

public final class u641ufed9u630ufedd_2 {
    public static final int ﻝبـق = Build.VERSION.SDK_INT;
}
