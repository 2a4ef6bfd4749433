// Stand-in for DKPlayer's ErrorView under the name component.ErrorLayer.
package component;

import android.content.Context;

public class ErrorLayer extends xyz.doikki.videocontroller.component.ErrorView {
    public ErrorLayer(Context context) {
        super(context);
    }
}
