// Stand-in for a media player library's handler dispatch (renamed).
package handler;

public interface ActionHandler {
    void dispatch(Object lock);

    class ActionCallback {
        public ActionHandler owner;
    }
}
