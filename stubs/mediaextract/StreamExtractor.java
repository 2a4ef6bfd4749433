// Stand-in for a media player library's extractor (renamed).
package mediaextract;

public interface StreamExtractor {}
