// Stand-in for a search view's query listener (renamed).
package listeners;

public final class ItemCallbacks {
    public interface OnItemClickListener {
        boolean onQueryTextSubmit(String query);
    }
}
