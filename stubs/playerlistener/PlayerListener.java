// Stand-in for a media player library's listener (renamed).
package playerlistener;

public interface PlayerListener {
    void onEvent();
}
