// Stand-in for a media player library's track-selection result list (renamed).
package items;

public class ItemResult {}
