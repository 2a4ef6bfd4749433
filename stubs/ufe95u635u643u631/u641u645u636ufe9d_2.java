// Stand-in for a media player library's event dispatcher (renamed).
package ufe95u635u643u631;

public interface u641u645u636ufe9d_2 {
    void ﺵكـﻅ(int type, Object event);

    class ufeddu628u640u642_2 {
        public int ﻝبـق;
        public Object ﺯﺵتﻝ;
    }
}
