// Stand-in for a media player library's track format (renamed): its size.
package cells;

public class Cell {
    public int width = -1;
    public int height = -1;
}
