// Stand-in for DKPlayer's StandardVideoController under the name player.PlayerController.
package player;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

public class PlayerController extends StandardVideoController {
    public PlayerController(Context context) {
        super(context);
    }
}
