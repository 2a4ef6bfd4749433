/*
 * Sends a bottom-sheet click to one of three activities, casting the stored activity to the type
 * the action code expects and passing the dialog along. Code 0 copies content, code 1 opens a
 * configured URL, and any other code handles a music sheet item.
 */
package com.app.main;

import android.view.View;

import com.app.ayrjk.base.BaseActivity;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MusicDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    public final BottomSheetDialog dialog;

    /**
     * Takes the action code last, unlike the order the fields are declared in.
     */
    public MusicDialogClickListener(BaseActivity activity, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
         switch (action) {
            case 0: ((LanzouFolderActivity) activity).copyContent(dialog, view);
             break;
            case 1: MainActivity.openConfigUrlOnError(((MainActivity) activity), dialog, view);
             break;
            default: MusicActivity.onSheetItemClick(((MusicActivity) activity), dialog, view);
             break;
         }
    }
}
