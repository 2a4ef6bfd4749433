// Stand-in for Glide's DrawableTransitionOptions.withCrossFade under the name transition.FadeTransitions.withFactory.
package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class FadeTransitions {
    public static DrawableTransitionOptions withFactory(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
