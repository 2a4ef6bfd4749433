/*
 * A further name for util.AppUtils's static helpers, with no members.
 */
package util;

public class TextUtil extends AppUtils {
}
