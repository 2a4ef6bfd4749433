package android.support.v4.media;

/** String join helper: the first string followed by the second. */
public final class ufeb5ufeb1ufeedu639_2 {
    public static String ﺵﺱﻭع(String first, String second) {
        return first + second;
    }
}
