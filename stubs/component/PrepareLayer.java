// Stand-in for DKPlayer's PrepareView under the name component.PrepareLayer.
package component;

import android.content.Context;

public class PrepareLayer extends xyz.doikki.videocontroller.component.PrepareView {
    public PrepareLayer(Context context) {
        super(context);
    }
}
