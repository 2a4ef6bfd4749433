// Stand-in for a media player library's constants (renamed).
package player;

public final class PlayerConstants {
    public static final int DEFAULT = 0;
}
