// Stand-in for a media player library's track group (renamed).
package groups;

import cells.Cell;

public class Group {
    public int count;
    public Cell[] cells;
}
