/*
 * Another name for util.AppUtils's static helpers, adding nothing.
 */
package util;

public class StringUtil extends AppUtils {
}
