// Stand-in for a media player library's event dispatcher (renamed).
package typedevents;

public interface EventDispatcher {
    void dispatch(int type, Object event);

    class Event {
        public int type;
        public Object payload;
    }
}
