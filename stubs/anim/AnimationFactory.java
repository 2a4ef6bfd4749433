// Stand-in for Glide's DrawableCrossFadeFactory under the name anim.AnimationFactory.
package anim;

public class AnimationFactory extends fade.CrossFadeFactory {
    public AnimationFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
