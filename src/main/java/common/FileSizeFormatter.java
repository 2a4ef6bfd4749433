/*
 * A util.AppUtils subclass in the common package with no members of its own.
 */
package common;

public class FileSizeFormatter extends util.AppUtils {
}
