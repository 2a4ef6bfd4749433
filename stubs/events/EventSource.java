// Stand-in for a media player library's event dispatcher (renamed).
package events;

public final class EventSource {
    public interface Holder {
        void deliver(Object data);
    }

    public static final class Request {
        public Holder holder;
    }
}
