/*
 * The media player has finished preparing at this point. The loading dialog is closed, the bottom
 * bar animates into view, playback begins, and the progress bar is sized to the track length. A
 * repeating progress update is then posted on the activity's handler. The play card is rewired to
 * control this prepared player.
 */
package com.app.main;

import android.media.MediaPlayer;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.databinding.ActivityMusicKgBinding;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import common.AppUtils;

/**
 * Starts playback and shows the player bar once the media player is prepared.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicKgResponseCallback callback;

    public PlayerPreparedListener(MusicKgResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        {
            // A shared static dialog is dismissed, so it is assumed to have been shown before
            // preparation started.
            AppUtils.loadingDialog.dismiss();

            MusicKgActivity activity = callback.holder.activity;
            ActivityMusicKgBinding binding = activity.binding;
            // The delayed transition must begin before the icon and visibility changes below, so
            // they animate in the next frame instead of jumping.
            TransitionManager.beginDelayedTransition(binding.bottom, new AutoTransition());
            binding.play.setImageResource(2131165494);
            mp.start();
            // The progress bar range becomes the duration in milliseconds, with progress reset to
            // zero so an earlier track's position does not carry over.
            binding.progressBar.setMax(mp.getDuration());
            binding.progressBar.setProgress(0);
            // This cast throws if the bottom view's layout params carry no
            // HideBottomViewOnScrollBehavior.
            HideBottomViewOnScrollBehavior<View> behavior = (HideBottomViewOnScrollBehavior<View>) ((CoordinatorLayout.LayoutParams) binding.bottom.getLayoutParams()).getBehavior();
            behavior.slideUp(binding.bottom, true);
            MusicKgActivity.getHandler(activity).post(MusicKgActivity.getProgressRunnable(activity));

            // Each preparation replaces the card's previous listener, so clicks always act on the
            // latest prepared player.
            binding.playCard.setOnClickListener(new MusicSheetClickListener(1, callback, mp));
        }
    }
}
