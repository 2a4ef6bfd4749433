// Stand-in for DKPlayer's GestureView under the name component.GestureComponent.
package component;

import android.content.Context;

public class GestureComponent extends xyz.doikki.videocontroller.component.GestureView {
    public GestureComponent(Context context) {
        super(context);
    }
}
