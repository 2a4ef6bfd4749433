// Stand-in for DKPlayer's CompleteView under the name component.CompleteComponent.
package component;

import android.content.Context;

public class CompleteComponent extends xyz.doikki.videocontroller.component.CompleteView {
    public CompleteComponent(Context context) {
        super(context);
    }
}
