/*
 * Sends a dialog choice to the screen that opened the dialog: code 0 to the API chooser on the
 * parse screen, any other code to the browser screen.
 */
package com.app.main;

import android.content.DialogInterface;

import com.app.ayrjk.base.BaseActivity;

public final class VideoParseDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    /**
     * Takes the activity first and the action code second; the activity must match the type the
     * code casts to.
     */
    public VideoParseDialogClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
         switch (action) {
            case 0: VideoParseActivity.dispatchApiChosen(((VideoParseActivity) activity), dialog, which);
             break;
            default: ((VideoParseBrowserActivity) activity).onDialogChoice(dialog, which);
             break;
         }
    }
}
