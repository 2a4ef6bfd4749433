// Stand-in for a media player library's consumer (renamed).
package callback;

public interface ClickCallback {
    void accept(Object value);
}
