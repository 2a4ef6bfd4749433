// Stand-in for a media player library's media source timeline (renamed).
package media;

public abstract class MediaSource {
    public abstract long getDurationUs();

    public abstract boolean isLive();

    public static class Position extends MediaSource {
        public final long durationUs;

        public Position(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isLive() {
            return false;
        }
    }
}
