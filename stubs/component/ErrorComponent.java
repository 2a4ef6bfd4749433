// Stand-in for DKPlayer's ErrorView under the name component.ErrorComponent.
package component;

import android.content.Context;

public class ErrorComponent extends xyz.doikki.videocontroller.component.ErrorView {
    public ErrorComponent(Context context) {
        super(context);
    }
}
