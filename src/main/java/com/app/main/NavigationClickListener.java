package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.music.fragment.FourFragment;
import com.app.movie.activity.PlayerActivity;
import com.app.music.activity.MusicActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ((BrowserActivity) this.target).showSwitchPanel(v);
                return;
            case 1:
                MainActivity.openConfigLink((MainActivity) this.target, v);
                return;
            case 2:
                // For type 2 the target is a download callback; its owner's activity opens
                // DownActivity using the context stored on that activity.
                MusicKgSearchCallback owner = ((MusicKgDownloadCallback) this.target).owner;
                owner.activity.startActivity(new Intent(owner.activity.context, DownActivity.class));
                return;
            case 3:
                ((SearchActivity) this.target).onSwitchOpenClick(v);
                return;
            case 4:
                ShortVideoActivity.handlePasteClick((ShortVideoActivity) this.target, v);
                return;
            case 5:
                VideoParseActivity.dispatchBackClick((VideoParseActivity) this.target, v);
                return;
            case 6:
                FourFragment.openSecondItem((FourFragment) this.target, v);
                return;
            case 7:
                PlayerActivity.onViewClick((PlayerActivity) this.target, v);
                return;
            default:
                MusicActivity.onViewClick((MusicActivity) this.target, v);
                return;
        }
    }
}
