// Stand-in for DKPlayer's TitleView under the name component.TitleComponent.
package component;

import android.content.Context;

public class TitleComponent extends xyz.doikki.videocontroller.component.TitleView {
    public TitleComponent(Context context) {
        super(context);
    }
}
