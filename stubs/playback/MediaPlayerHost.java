// Stand-in for a media player library's metadata output (renamed).
package playback;

import metadata.TrackMetadata;

public final class MediaPlayerHost {
    public interface PlayerEventListener {
        void onMetadata(TrackMetadata metadata);
    }
}
