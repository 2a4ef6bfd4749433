// Stand-in for a media player library's shuffle order (renamed).
package source;

public class SourceInfo {}
