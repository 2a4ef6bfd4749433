/*
 * Makes util.StorageHelper's storage paths reachable under the utils package name.
 */
package utils;

public class StorageHelper extends util.StorageHelper {
}
