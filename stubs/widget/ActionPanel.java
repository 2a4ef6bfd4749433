// Stand-in for a UI library's action panel (renamed).
package widget;

public interface ActionPanel {
    void performAction();
}
