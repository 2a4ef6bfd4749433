// Stand-in for a media player library's listener-set event (renamed).
package playerutil;

public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }
}
