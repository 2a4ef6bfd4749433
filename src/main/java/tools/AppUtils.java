/*
 * Makes util.AppUtils's static helpers reachable under the tools package name.
 */
package tools;

public class AppUtils extends util.AppUtils {
}
