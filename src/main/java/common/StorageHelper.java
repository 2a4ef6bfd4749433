/*
 * Exposes util.StorageHelper under the common package and adds no members.
 */
package common;

public class StorageHelper extends util.StorageHelper {
}
