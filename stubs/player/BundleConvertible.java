// Stand-in for a media player library's bundleable interface (renamed).
package player;

import android.os.Bundle;

public interface BundleConvertible {
    interface Factory {
        BundleConvertible createFromBundle(Bundle bundle);
    }
}
