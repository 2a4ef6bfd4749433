// Stand-in for a media player library's playback exception (renamed).
package playermessage;

public class PlaybackException extends Exception {}
