// Stand-in for a media player library's event payload (renamed).
package payload;

public class Payload {}
