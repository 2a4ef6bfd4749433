// Stand-in for a media player library's player listener (renamed).
package playercore;

public final class PlaybackPlayer {
    public interface Listener {
        void onRenderedFirstFrame();
    }
}
