// Stand-in for Glide's CenterCrop under the name scaling.CropTransformation.
package scaling;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CropTransformation extends CenterCrop {
}
