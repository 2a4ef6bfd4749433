// Stand-in for Glide's BitmapImageViewTarget under the name imagetarget.BitmapViewTarget.
package imagetarget;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class BitmapViewTarget extends BitmapImageViewTarget {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }
}
