// Stand-in for a media player library's container extractor (renamed).
package containers;

import extractor.StreamExtractor;

public class ContainerExtractor implements StreamExtractor {}
