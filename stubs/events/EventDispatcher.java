// Stand-in for a media player library's listener-set event (renamed).
package events;

public final class EventDispatcher {
    public interface Callback {
        void invoke(Object target);
    }
}
