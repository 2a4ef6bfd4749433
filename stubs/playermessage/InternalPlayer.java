// Stand-in for a media player library's internal player (renamed).
package playermessage;

public class InternalPlayer {}
