// Stand-in for a media player library's media item (renamed).
package player;

public class PlayerItem {}
