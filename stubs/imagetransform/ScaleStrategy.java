// Stand-in for Glide's DownsampleStrategy.CENTER_OUTSIDE (the centre-crop strategy) under the name imagetransform.ScaleStrategy.DEFAULT_MODE.
package imagetransform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ScaleStrategy {
    public static final DownsampleStrategy DEFAULT_MODE = DownsampleStrategy.CENTER_OUTSIDE;
}
