// Stand-in for a media player library's audio event listener (renamed).
package playbackevents;

public interface PlaybackEventListener {
    void reportError(Exception e);

    class Dispatcher {
        public PlaybackEventListener listener;
    }
}
