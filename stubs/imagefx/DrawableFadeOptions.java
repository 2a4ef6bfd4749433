// Stand-in for Glide's DrawableTransitionOptions.withCrossFade under the name imagefx.DrawableFadeOptions.fromFactory.
package imagefx;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableFadeOptions {
    public static DrawableTransitionOptions fromFactory(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
