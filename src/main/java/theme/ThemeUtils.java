package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Colours from the current theme; the other theme colour names extend it. */
public class ThemeUtils {
    /** The colour the theme gives attr, or the colour resource defaultColorRes when the theme has none. */
    public static int getThemeColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return ContextCompat.getColor(context, defaultColorRes);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
    public static int getColor(Context context, int attr, int defaultColorRes) { return getThemeColor(context, attr, defaultColorRes); }
    public static int resolveColor(Context context, int attr, int defaultColorRes) { return getThemeColor(context, attr, defaultColorRes); }
}
