// Stand-in for DKPlayer's TitleView under the name component.TitleLayer.
package component;

import android.content.Context;

public class TitleLayer extends xyz.doikki.videocontroller.component.TitleView {
    public TitleLayer(Context context) {
        super(context);
    }
}
