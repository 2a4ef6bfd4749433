// Stand-in for DKPlayer's GestureView under the name gesture.GestureLayer.
package gesture;

import android.content.Context;

public class GestureLayer extends xyz.doikki.videocontroller.component.GestureView {
    public GestureLayer(Context context) {
        super(context);
    }
}
