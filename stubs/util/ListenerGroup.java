// Stand-in for a media library's listener set and its per-listener event (ListenerSet.Event).
package util;

public final class ListenerGroup {
    public interface Callback<T> {
        void invoke(T listener);
    }
}
