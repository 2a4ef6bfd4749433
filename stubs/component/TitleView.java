// Stand-in for DKPlayer's TitleView under the name component.TitleView.
package component;

import android.content.Context;

public class TitleView extends xyz.doikki.videocontroller.component.TitleView {
    public TitleView(Context context) {
        super(context);
    }
}
