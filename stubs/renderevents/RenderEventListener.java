// Stand-in for a media player library's video event listener (renamed).
package renderevents;

public interface RenderEventListener {
    void notifyError(Exception e);

    class Dispatcher {
        public RenderEventListener listener;
    }
}
