// Stand-in for a media player library's format extractor (renamed).
package formatparse;

import mediaextract.StreamExtractor;

public class FormatStreamExtractor implements StreamExtractor {}
