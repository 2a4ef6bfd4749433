// Stand-in for a media player library's player message (renamed): its target, type, payload and processed mark.
package u646u62bufef1u631;

public class u647u637u643u641_2 {
    public interface Target {
        void ﺵبهﺩ(int type, Object payload) throws ufeafu643u639u636_2;
    }

    public Target ﻝبـق;
    public int ﺵﺱﻭع;
    public Object ثيغه;
    public boolean processed;

    public synchronized void ﺯﺵتﻝ(boolean processed) {
        this.processed = processed;
        notifyAll();
    }
}
