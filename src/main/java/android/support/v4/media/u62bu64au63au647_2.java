package android.support.v4.media;

/** String builder helper: a builder that starts with the given string. */
public final class u62bu64au63au647_2 {
    public static StringBuilder بﺙذن(String start) {
        return new StringBuilder().append(start);
    }
}
