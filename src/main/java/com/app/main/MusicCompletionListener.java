/*
 * When playback finishes, resets the player screen reached through callback.holder.activity. It
 * swaps the play button image, sets the progress bar to zero and stops the progress updates.
 */
package com.app.main;

import android.media.MediaPlayer;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicKgResponseCallback callback;

    public MusicCompletionListener(MusicKgResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicKgSearchCallback owner = callback.holder;
        owner.activity.binding.play.setImageResource(2131165495);
        MusicKgActivity activity = owner.activity;
        activity.binding.progressBar.setProgress(0);
        // Removing the progress runnable from the handler stops further progress ticks after
        // completion. The loading dialog is dismissed only while the activity still holds a media
        // player.
        MusicKgActivity.getHandler(activity).removeCallbacks(MusicKgActivity.getProgressRunnable(activity));
        if (MusicKgActivity.getMediaPlayer(activity) != null)
            MusicKgActivity.getLoadingDialog(activity).dismiss();
    }
}
