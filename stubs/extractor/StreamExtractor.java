// Stand-in for a media player library's extractor (renamed).
package extractor;

public interface StreamExtractor {}
