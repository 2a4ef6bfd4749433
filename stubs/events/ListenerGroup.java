// Stand-in for a media player library's listener-set event (renamed).
package events;

public final class ListenerGroup {
    public interface ListenerEvent {
        void invoke(Object listener);
    }
}
