/*
 * Makes util.AppUtils's static helpers reachable under the utils package name.
 */
package utils;

public class AppUtils extends util.AppUtils {
}
