// Stand-in for DKPlayer's VodControlView under the name component.PlaybackControlLayer.
package component;

import android.content.Context;

public class PlaybackControlLayer extends xyz.doikki.videocontroller.component.VodControlView {
    public PlaybackControlLayer(Context context) {
        super(context);
    }
}
