package com.app.music.activity;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.app.main.ActionClickListener;
import com.app.main.R;
import com.app.main.SwitchClickListener;

/** The player's track changes: shows the track, its title's message on click, and the queue page on the card's click. */
public final class MusicActivity$2 extends MediaControllerCompat.Callback {
    public final MusicActivity this$0;

    public MusicActivity$2(MusicActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        MediaDescriptionCompat description = metadata.getDescription();
        this$0.playBinding.title.setText(description.getTitle());
        this$0.playBinding.subTitle.setText(description.getSubtitle());
        this$0.playBinding.button1.setIconResource(R.drawable.play);
        this$0.playBinding.title.setOnClickListener(new ActionClickListener(4, this, metadata));
        this$0.playBinding.getRoot().setOnClickListener(new SwitchClickListener(6, this));
        this$0.showQueue();
    }
}
