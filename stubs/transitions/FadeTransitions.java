// Stand-in for Glide's DrawableTransitionOptions.withCrossFade under the name transitions.FadeTransitions.of.
package transitions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class FadeTransitions {
    public static DrawableTransitionOptions of(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
