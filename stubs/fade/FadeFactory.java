// Stand-in for Glide's DrawableCrossFadeFactory under the name fade.FadeFactory.
package fade;

public class FadeFactory extends fade.CrossFadeFactory {
    public FadeFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
