/*
 * Maps a mode number to one of six screen handlers, casting the stored target to the type that
 * mode expects and passing the clicked view along. Modes 0 to 4 are explicit. Any other value
 * falls through to the MusicActivity handler, so an out-of-range mode still needs a MusicActivity
 * target.
 */
package com.app.main;

import android.view.View;

import com.app.music.fragment.FourFragment;
import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((LanzouFolderActivity) target).onBackClicked(view);
                break;
            case 1:
                ShortVideoActivity.handleBackClick((ShortVideoActivity) target, view);
                break;
            case 2:
                ((TaskActivity) target).onTaskClick(view);
                break;
            case 3:
                FourFragment.startDataLoad((FourFragment) target, view);
                break;
            // Mode 4 expects a BottomSheetDialog rather than an activity, and it calls a static
            // method on MovieActivity.
            case 4:
                MovieActivity.onDismissClick((BottomSheetDialog) target, view);
                break;
            default:
                MusicActivity.handleMusicClick((MusicActivity) target, view);
        }
    }
}
