// Stand-in for DKPlayer's StandardVideoController under the name player.VideoController.
package player;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

public class VideoController extends StandardVideoController {
    public VideoController(Context context) {
        super(context);
    }
}
