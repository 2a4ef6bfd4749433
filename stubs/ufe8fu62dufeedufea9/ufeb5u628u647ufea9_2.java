// Stand-in for a media player library's listener set (renamed).
package ufe8fu62dufeedufea9;

public final class ufeb5u628u647ufea9_2 {
    public interface ufeddu628u640u642_2 {
        void invoke(Object listener);
    }
}
