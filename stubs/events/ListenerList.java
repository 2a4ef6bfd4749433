// Stand-in for a media player library's listener-set event (renamed).
package events;

public final class ListenerList {
    public interface Callback {
        void invoke(Object listener);
    }
}
