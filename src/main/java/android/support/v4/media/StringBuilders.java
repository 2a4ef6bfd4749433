package android.support.v4.media;

/** String builder helper: a builder that starts with the given string. */
public final class StringBuilders {
    public static StringBuilder startingWith(String start) {
        return new StringBuilder().append(start);
    }
}
