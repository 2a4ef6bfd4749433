// Stand-in for a media player library's event payload (renamed).
package model;

public class EventData {}
