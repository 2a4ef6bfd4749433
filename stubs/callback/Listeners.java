// Stand-in for a media player library's listener-set event (renamed).
package callback;

public final class Listeners {
    public interface Callback {
        void invoke(Object listener);
    }
}
