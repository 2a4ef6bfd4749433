/*
 * Another name for ThemeUtils's colour lookups, adding no members.
 */
package theme;

public class ColorUtils extends ThemeUtils {
}
