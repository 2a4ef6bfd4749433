/*
 * Exposes ThemeUtils's colour lookups under this name, adding nothing.
 */
package theme;

public class ColorCompat extends ThemeUtils {
}
