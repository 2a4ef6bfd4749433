// Stand-in for a media player library's named-event dispatcher (renamed).
package ufeedufecdufebdu631;

public interface ufeddu641ufef1u647_2 {
    void ﻝبـق(String name);

    class ufeddu628u640u642_2 {
        public ufeddu641ufef1u647_2 ﺯﺵتﻝ;
    }
}
