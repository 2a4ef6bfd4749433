// Stand-in for Glide's CenterCrop under the name imageload.ScaleTransform.
package imageload;

public class ScaleTransform extends scaling.CropTransformation {
}
