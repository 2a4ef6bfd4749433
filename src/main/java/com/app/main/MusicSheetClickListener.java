package com.app.main;

import android.media.MediaPlayer;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MusicSheetClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public MusicSheetClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                MainActivity.openLinkOrDismissAlt((MainActivity) this.target, (BottomSheetDialog) this.extra, v);
                return;
            default:
                MusicKgResponseCallback musicKgResponseCallback = (MusicKgResponseCallback) this.target;
                MediaPlayer mediaPlayer = (MediaPlayer) this.extra;
                // Pausing removes the progress runnable from the activity's handler so updates
                // stop, and starting posts it again so they resume.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    MusicKgActivity.getHandler(musicKgResponseCallback.holder.activity)
                            .removeCallbacks(MusicKgActivity.getProgressRunnable(musicKgResponseCallback.holder.activity));
                    // After pausing the icon is set to zanting, and after starting it is set to
                    // play; swapping these two resources would invert the button.
                    musicKgResponseCallback.holder.activity.binding.play.setImageResource(R.drawable.zanting);
                } else {
                    mediaPlayer.start();
                    MusicKgActivity.getHandler(musicKgResponseCallback.holder.activity)
                            .post(MusicKgActivity.getProgressRunnable(musicKgResponseCallback.holder.activity));
                    musicKgResponseCallback.holder.activity.binding.play.setImageResource(R.drawable.play);
                }
                return;
        }
    }
}
