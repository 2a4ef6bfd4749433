/*
 * A further utils-package name for util.AppUtils's helpers, adding nothing.
 */
package utils;

public class UiUtils extends util.AppUtils {
}
