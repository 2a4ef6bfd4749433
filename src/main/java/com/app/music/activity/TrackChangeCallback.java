/*
 * Reacts to media metadata changes for MusicActivity: copies the new track's title and subtitle
 * into the player view, resets the play button's icon and rebuilds the queue page. The title and
 * the whole player card get fresh click listeners on each change, the title's carrying the current
 * metadata.
 */
package com.app.music.activity;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.app.main.ActionClickListener;
import com.app.main.R;
import com.app.main.SwitchClickListener;

/** The player's track changes: shows the track, its title's message on click, and the queue page on the card's click. */
public final class TrackChangeCallback extends MediaControllerCompat.Callback {
    public final MusicActivity activity;

    public TrackChangeCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        MediaDescriptionCompat description = metadata.getDescription();
        activity.playBinding.title.setText(description.getTitle());
        activity.playBinding.subTitle.setText(description.getSubtitle());
        // The same icon handleMusicClick sets after resuming.
        activity.playBinding.button1.setIconResource(R.drawable.play);
        activity.playBinding.title.setOnClickListener(new ActionClickListener(4, this, metadata));
        activity.playBinding.getRoot().setOnClickListener(new SwitchClickListener(6, this));
        activity.showQueue();
    }
}
