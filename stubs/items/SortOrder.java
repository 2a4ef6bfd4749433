// Stand-in for a media player library's ordering (renamed).
package items;

public class SortOrder<T> {}
