// Stand-in for a media player library's playback exception (renamed).
package u646u62bufef1u631;

public class ufeafu643u639u636_2 extends Exception {}
