// Stand-in for a media player library's player listeners (renamed), with the callbacks the listener classes make.
package player;

public final class PlayerEvents {
    public interface Listener {
        void onPlaybackStateChanged(int state);

        void onPlayerError(Exception error);

        void onDeviceInfoChanged(DeviceInfo deviceInfo);
    }

    public interface PlayerEventListener {
        void onPlaybackSuppressionReasonChanged(int reason);

        void onMediaMetadataChanged(Object metadata);
    }
}
