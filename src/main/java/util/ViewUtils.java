/*
 * Exposes util.AppUtils's static helpers under this name, adding nothing.
 */
package util;

public class ViewUtils extends AppUtils {
}
