// Stand-in for Glide's CenterCrop under the name imagetransform.ScaleTransformation.
package imagetransform;

public class ScaleTransformation extends scaling.CropTransformation {
}
