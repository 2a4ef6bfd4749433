// Stand-in for Glide's DrawableTransitionOptions.withCrossFade under the name imaging.ImageOptions.transformed.
package imaging;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class ImageOptions {
    public static DrawableTransitionOptions transformed(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
