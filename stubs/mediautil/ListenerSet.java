// Stand-in for a media player library's listener set (renamed).
package mediautil;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
