// Stand-in for a media player library's playback info (renamed).
package player;

import source.PeriodKey;

public class PlayerStateHolder {
    public int state;
    public Exception error;
    public Exception playbackError;
    public int playbackSuppressionReason;
    public MediaTimeline timeline;
    public PeriodKey holder;
    public long position;
    public long currentPosition;
}
