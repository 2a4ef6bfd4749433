// Stand-in for a media player library's extractors factory (renamed).
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    StreamExtractor[] createExtractors(Uri uri, Map map);
}
