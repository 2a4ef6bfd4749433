// Stand-in for a media player library's marker interface (renamed).
package components;

public interface ComponentMarker {}
