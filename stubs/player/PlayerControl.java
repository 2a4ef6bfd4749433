// Stand-in for a media player library's player listener (renamed).
package player;

import java.util.List;

public final class PlayerControl {
    public interface PlayerEventListener {
        void onPlayerErrorChanged(Exception error);

        void onCues(List cues);
    }
}
