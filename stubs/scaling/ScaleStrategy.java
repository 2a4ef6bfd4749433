// Stand-in for Glide's DownsampleStrategy.CENTER_OUTSIDE (the centre-crop strategy) under the name scaling.ScaleStrategy.CROP.
package scaling;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ScaleStrategy {
    public static final DownsampleStrategy CROP = DownsampleStrategy.CENTER_OUTSIDE;
}
