// Stand-in for a media player library's listener (renamed).
package u62au62dufe8fufe9d;

public interface ufeafufeb5u62aufedd_2 {
    void هطكف();
}
