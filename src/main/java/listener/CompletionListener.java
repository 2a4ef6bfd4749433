/*
 * Dismisses the given bottom sheet when its MediaPlayer finishes the track; that is all it does on
 * completion.
 */
package listener;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Closes the play sheet when the track ends. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final BottomSheetDialog dialog;

    public CompletionListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        dialog.dismiss();
    }
}
