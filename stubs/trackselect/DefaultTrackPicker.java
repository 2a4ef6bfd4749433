// Stand-in for a media player library's track selector parameters (renamed).
package trackselect;

import android.os.Bundle;

import playercore.BundleConvertible;

public final class DefaultTrackPicker {
    public static final class Settings implements BundleConvertible {
        public static final Settings DEFAULT = new Settings(new Builder(new Bundle()));
        public final Bundle values;

        public Settings(Builder builder) {
            values = builder.values;
        }

        public static final class Builder {
            public final Bundle values;

            public Builder(Bundle bundle) {
                // Only a copy of the bundle is kept here, while the library's builder reads each
                // parameter out of the bundle.
                values = new Bundle(bundle);
            }
        }
    }
}
