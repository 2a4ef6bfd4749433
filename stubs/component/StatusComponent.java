// Stand-in for DKPlayer's VodControlView under the name component.StatusComponent.
package component;

import android.content.Context;

public class StatusComponent extends xyz.doikki.videocontroller.component.VodControlView {
    public StatusComponent(Context context) {
        super(context);
    }
}
