// Stand-in for a media player library's ID3 decoder (renamed).
package metadata;

public final class TagDecoder {
    public interface FrameFilter {
        boolean canHandle(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
