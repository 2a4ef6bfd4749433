// Stand-in for a media player library's metadata (renamed).
package metadata;

public class TrackMetadata {}
