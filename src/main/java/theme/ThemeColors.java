/*
 * A further name for ThemeUtils's colour lookups, adding nothing.
 */
package theme;

public class ThemeColors extends ThemeUtils {
}
