package com.app.main;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.ayrjk.databinding.ActivityMusicBinding;
import com.app.music.activity.MusicActivity;
import com.app.music.activity.MusicActivity$2;

import common.AppUtils;

/**
 * Shared click listener whose kind picks the branch; any kind other than 0 takes the music branch,
 * so host and extra must match the types that branch casts to.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;

    public ActionClickListener(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // The casts below are unchecked, so a host or extra of the wrong type throws
        // ClassCastException only when the click arrives.
        switch (kind) {
            case 0: {
                final AppDetailsActivity activity = (AppDetailsActivity) host;
                final AlertDialog dialog = (AlertDialog) extra;
                AppDetailsActivity.onOpenWebClicked(activity, dialog, view);
                break;
            }
            default: {
                MusicActivity$2 callback = (MusicActivity$2) host;
                final MediaMetadataCompat meta = (MediaMetadataCompat) extra;
                MusicActivity activity = callback.this$0;
                Context context = activity.context;
                MediaDescriptionCompat description = meta.getDescription();
                CoordinatorLayout root = ((ActivityMusicBinding) activity.binding).getRoot();
                // Shows text from the metadata's description as a message anchored on the
                // activity's root layout.
                AppUtils.showMessage(context, description.ﺹﻅﻍز, root);
                break;
            }
        }
    }
}
