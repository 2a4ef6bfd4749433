// Stand-in for DKPlayer's StandardVideoController under the name controller.VideoController.
package controller;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

public class VideoController extends StandardVideoController {
    public VideoController(Context context) {
        super(context);
    }
}
