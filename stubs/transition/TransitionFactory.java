// Stand-in for Glide's DrawableTransitionOptions.withCrossFade under the name transition.TransitionFactory.of.
package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class TransitionFactory {
    public static DrawableTransitionOptions of(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
