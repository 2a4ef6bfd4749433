// Stand-in for the music playback service's queue: holds the queue and its position and plays them with the platform MediaPlayer.
package playback;

import android.media.MediaPlayer;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import java.util.ArrayList;
import java.util.function.Consumer;

import player.PlayerItem;
import source.SourceInfo;

public final class PlaybackController {
    private static PlaybackController instance;
    public ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
    public int currentPosition;
    /** Turns a queued media id into a playable URL; without it the id itself is played. */
    public Resolver resolver;
    /** The screen's controller callback: told the track's metadata each time one starts. */
    public MediaControllerCompat.Callback callback;
    private final Player player = new Player();

    public interface Resolver {
        void resolve(String mediaId, Consumer<String> play);
    }

    public static class Listener {
        public PlaybackController controller;
    }

    public static synchronized PlaybackController getInstance() {
        if (instance == null) instance = new PlaybackController();
        return instance;
    }

    public Player getPlayer() {
        return player;
    }

    public void refresh() {
    }

    public void update(PlayerItem item, SourceInfo info) {
    }

    public final class Player implements MediaPlayer.OnCompletionListener {
        public MediaPlayer mediaPlayer;

        public void play() {
            if (currentPosition < 0 || currentPosition >= queue.size()) return;
            MediaDescriptionCompat description = queue.get(currentPosition).getDescription();
            if (callback != null) callback.onMetadataChanged(new MediaMetadataCompat.Builder()
                    .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle())
                    .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.getSubtitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId()).build());
            if (description.getMediaUri() != null) start(description.getMediaUri().toString());
            else if (resolver != null) resolver.resolve(description.getMediaId(), this::start);
            else start(description.getMediaId());
        }

        private synchronized void start(String url) {
            try {
                if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (++currentPosition < queue.size()) play();
        }
    }
}
