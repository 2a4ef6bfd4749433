// Stand-in for a media library's listener-set event (ListenerSet.Event).
package common;

public final class Callbacks {
    public interface Event<T> {
        void invoke(T listener);
    }
}
