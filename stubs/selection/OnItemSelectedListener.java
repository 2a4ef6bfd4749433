// Stand-in for a UI library's selection listener (renamed).
package selection;

import items.SelectableItem;

public interface OnItemSelectedListener {
    void onItemSelected(SelectableItem item);
}
