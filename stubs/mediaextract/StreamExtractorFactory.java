// Stand-in for a media player library's extractors factory (renamed).
package mediaextract;

import android.net.Uri;

import java.util.Map;

public interface StreamExtractorFactory {
    StreamExtractor[] getDecoders(Uri uri, Map map);
}
