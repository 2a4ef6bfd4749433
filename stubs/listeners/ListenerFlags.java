// Stand-in for a media player library's constants (renamed).
package listeners;

public final class ListenerFlags {
    public static final int DEFAULT = 0;
}
