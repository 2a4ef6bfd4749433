// Stand-in for a media player library's video size (renamed).
package video;

import player.BundleConvertible;

/**
 * Unlike the library's video size, this stub overrides neither equals nor hashCode, so two
 * instances with equal values compare unequal.
 */
public final class VideoDimensions implements BundleConvertible {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
