// Stand-in for DKPlayer's ErrorView under the name component.ErrorView.
package component;

import android.content.Context;

public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView {
    public ErrorView(Context context) {
        super(context);
    }
}
