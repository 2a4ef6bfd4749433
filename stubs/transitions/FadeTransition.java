// Stand-in for Glide's DrawableTransitionOptions.withCrossFade under the name transitions.FadeTransition.withCrossFade.
package transitions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class FadeTransition {
    public static DrawableTransitionOptions withCrossFade(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
