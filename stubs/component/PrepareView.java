// Stand-in for DKPlayer's PrepareView under the name component.PrepareView.
package component;

import android.content.Context;

public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {
    public PrepareView(Context context) {
        super(context);
    }
}
