// Stand-in for a media player library's listener interface (renamed).
package groups;

public final class Finishers {
    public interface Listener {}
}
