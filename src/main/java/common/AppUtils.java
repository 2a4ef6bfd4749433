/*
 * Exposes util.AppUtils under the common package and adds no members.
 */
package common;

public class AppUtils extends util.AppUtils {
}
