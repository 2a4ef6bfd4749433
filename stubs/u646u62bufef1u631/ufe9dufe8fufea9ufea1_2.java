// Stand-in for a media player library's internal player (renamed).
package u646u62bufef1u631;

public class ufe9dufe8fufea9ufea1_2 {}
