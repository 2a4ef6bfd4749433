// Stand-in for the music playback service's connection: hands out the controller that plays the queue.
package playback;

public final class PlaybackManager {
    private static PlaybackManager instance;
    public final PlaybackController controller = PlaybackController.getInstance();

    public static synchronized PlaybackManager getInstance() {
        if (instance == null) instance = new PlaybackManager();
        return instance;
    }
}
