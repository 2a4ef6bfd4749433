// Stand-in for a media player library's listener-set event (renamed).
package player;

public final class PlayerCallbacks {
    public interface Event {
        void invoke(Object listener);
    }
}
