// Stand-in for a UI library's selectable item (renamed).
package items;

public class SelectableItem {}
