// Stand-in for a media player library's listener-set event (renamed).
package listeners;

public final class ListenerRegistry {
    public interface Notification {
        void invoke(Object listener);
    }
}
