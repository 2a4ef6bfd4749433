// Stand-in for a media player library's internal player (renamed).
package player;

public final class PlayerInternal {
    public static class Update {
        public int delta;
        public boolean reset;
        public int state;
        public boolean hasRepeat;
        public int repeat;
        public PlayerStateHolder holder;
    }
}
