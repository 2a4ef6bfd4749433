// Stand-in for DKPlayer's GestureView under the name component.GestureView.
package component;

import android.content.Context;

public class GestureView extends xyz.doikki.videocontroller.component.GestureView {
    public GestureView(Context context) {
        super(context);
    }
}
