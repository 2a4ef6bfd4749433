// Stand-in for a media player library's data-source callback host (renamed).
package action;

public interface ActionHost {
    void handleBufferedData(String data);

    class Callback {
        public ActionHost owner;
    }
}
