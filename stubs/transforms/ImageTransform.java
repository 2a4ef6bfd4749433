// Stand-in for Glide's DrawableCrossFadeFactory under the name transforms.ImageTransform.
package transforms;

public class ImageTransform extends fade.CrossFadeFactory {
    public ImageTransform(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
