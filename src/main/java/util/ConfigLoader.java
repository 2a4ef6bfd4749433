/*
 * Exposes config.ConfigLoader under the util package; adds no members.
 */
package util;

public class ConfigLoader extends config.ConfigLoader {
}
