// Stand-in for a media player library's player message (renamed): its target, type, payload and processed mark.
package playermessage;

public class PlayerMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }

    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public synchronized void markAsProcessed(boolean processed) {
        this.processed = processed;
        notifyAll();
    }
}
