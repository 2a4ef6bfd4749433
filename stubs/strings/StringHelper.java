// Stand-in for a media player library's thread-name helper (renamed).
package strings;

public final class StringHelper {
    public static String combine(int value, String prefix) {
        return prefix + value;
    }
}
