// Stand-in for Glide's DrawableCrossFadeFactory under the name imagefade.CrossFadeFactory.
package imagefade;

public class CrossFadeFactory extends fade.CrossFadeFactory {
    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
