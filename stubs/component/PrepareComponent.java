// Stand-in for DKPlayer's PrepareView under the name component.PrepareComponent.
package component;

import android.content.Context;

public class PrepareComponent extends xyz.doikki.videocontroller.component.PrepareView {
    public PrepareComponent(Context context) {
        super(context);
    }
}
