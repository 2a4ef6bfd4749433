// Stand-in for DKPlayer's CompleteView under the name component.CompleteView.
package component;

import android.content.Context;

public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView {
    public CompleteView(Context context) {
        super(context);
    }
}
