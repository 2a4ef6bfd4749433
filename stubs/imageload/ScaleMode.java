// Stand-in for Glide's DownsampleStrategy.CENTER_OUTSIDE (the centre-crop strategy) under the name imageload.ScaleMode.PRESET.
package imageload;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ScaleMode {
    public static final DownsampleStrategy PRESET = DownsampleStrategy.CENTER_OUTSIDE;
}
