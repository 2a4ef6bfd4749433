// Stand-in for DKPlayer's CompleteView under the name component.CompletionLayer.
package component;

import android.content.Context;

public class CompletionLayer extends xyz.doikki.videocontroller.component.CompleteView {
    public CompletionLayer(Context context) {
        super(context);
    }
}
