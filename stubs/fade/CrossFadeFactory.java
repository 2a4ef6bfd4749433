// Stand-in for Glide's DrawableCrossFadeFactory under the name fade.CrossFadeFactory.
package fade;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class CrossFadeFactory extends DrawableCrossFadeFactory {
    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
