// Stand-in for a media player library's timeline (renamed).
package player;

public abstract class MediaTimeline {
    public static class Period {
        public long duration;
        public long positionInWindowUs;
    }

    public abstract boolean isEmpty();

    public abstract Period getPeriodByUid(Object uid, Period period);
}
