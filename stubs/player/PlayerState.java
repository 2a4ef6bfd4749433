// Stand-in for a media player library's player implementation state (renamed).
package player;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerState {
    public static int currentState;
    public int pending;
    public boolean hasPending;
    public int state;
    public int repeat;
    public int currentIndex;
    public long position;
    public Object metadata;
    public PlayerStateHolder timelineHolder;
    public final List periods = new ArrayList();
    public final MediaTimeline.Period window = new MediaTimeline.Period();

    public static class Entry {
        public MediaTimeline holder;
    }

    public static class StateInfo {
        public PlayerState outer;
    }

    public abstract void applyUpdate(PlayerStateHolder holder, int reason, int repeat, boolean seek,
            boolean positionDiscontinuity, int state, long position, int index);
}
