// Stand-in for a list library's view-type constants (renamed).
package viewtype;

public final class ViewTypes {
    public static final int ITEM_TYPE = 0;
}
