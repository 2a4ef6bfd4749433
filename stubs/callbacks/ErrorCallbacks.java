// Stand-in for a media player library's listener interface (renamed).
package callbacks;

public final class ErrorCallbacks {
    public interface Listener {}
}
