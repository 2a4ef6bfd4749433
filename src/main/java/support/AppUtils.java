/*
 * Makes util.AppUtils's static helpers reachable under the support package name.
 */
package support;

public class AppUtils extends util.AppUtils {
}
