// Stand-in for a media player library's named-event dispatcher (renamed).
package namedevents;

public interface NamedEventDispatcher {
    void dispatch(String name);

    class Holder {
        public NamedEventDispatcher dispatcher;
    }
}
