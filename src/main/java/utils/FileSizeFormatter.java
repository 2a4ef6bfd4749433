/*
 * Another utils-package name for util.AppUtils, including formatSize, adding nothing.
 */
package utils;

public class FileSizeFormatter extends util.AppUtils {
}
