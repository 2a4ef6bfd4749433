/*
 * Navigation and sheet clicks are dispatched on kind. Kind 0 passes the click to MainActivity to
 * dismiss a bottom sheet. The other kinds open DownActivity, with or without a shared-element
 * transition.
 */
package com.app.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public NavClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final BottomSheetDialog sheet = (BottomSheetDialog) host;
                MainActivity.dismissFirstSheet(sheet, view);
                break;
            }
            case 1: {
                final ArrayResultCallback shortVideo = (ArrayResultCallback) host;
                // The clicked view becomes the shared element under the decoded transition name,
                // so the target layout needs a view with the same name for the animation to
                // connect.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(shortVideo.holder.activity.context, view, ArrayResultCallback.decodeString("6d6f7a66747374746f68"));
                ShortVideoActivity activity = shortVideo.holder.activity;
                // The options bundle carries the scene transition; without it the activity would
                // open with the default animation.
                activity.startActivity(new Intent(activity.context, DownActivity.class), options.toBundle());
                break;
            }
            default: {
                // Host only needs to be a Context here; no transition options are used.
                final Context context = (Context) host;
                context.startActivity(new Intent(context, DownActivity.class));
                break;
            }
        }
     }
}
