// Stand-in for a media player library's device info (renamed).
package player;

public class DeviceInfo {}
