// Stand-in for a media player library's playlist timeline (renamed).
package player;

public abstract class PlaylistTimeline extends MediaTimeline {
    public MediaTimeline[] periods;
}
