/*
 * Percent-encodes a URL through ConfigLoader.resolve, keeping reserved characters and existing
 * escapes.
 */
package config;

public final class AppConfig {
    public static String encode(String url) {
        return ConfigLoader.resolve(url);
    }
}
