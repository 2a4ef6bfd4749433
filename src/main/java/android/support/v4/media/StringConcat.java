package android.support.v4.media;

/** String join helper: the first string followed by the second. */
public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
