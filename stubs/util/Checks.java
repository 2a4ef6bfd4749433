// Stand-in for a media library's argument assertions (Assertions.checkArgument).
package util;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
