/*
 * The kind chosen at construction routes a click to one of seven static handlers. The host is cast
 * to the type that kind needs and is passed along with the clicked view. Kinds 0 to 5 each map to
 * one handler, and any other value, including negatives, goes to MovieActivity.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.music.fragment.FourFragment;
import com.app.music.fragment.SniffAudioFragment;
import com.app.movie.activity.MovieActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class IconClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public IconClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each branch only casts and delegates, so the listener holds no state beyond kind and
        // host, and the handler decides what the click does.
        switch (kind) {
            case 0: {
                final GameActivity activity = (GameActivity) host;
                GameActivity.onToolbarBackClicked(activity, view);
                break;
            }
            case 1: {
                // Here host is the dialog itself rather than an activity, so the handler can
                // dismiss it directly.
                final AlertDialog dialog = (AlertDialog) host;
                MainActivity.dismissPermissionDialog(dialog, view);
                break;
            }
            case 2: {
                final NewsActivity newsActivity = (NewsActivity) host;
                NewsActivity.openDownloads(newsActivity, view);
                break;
            }
            case 3: {
                final VideoParseActivity activity = (VideoParseActivity) host;
                VideoParseActivity.dispatchParseClicked(activity, view);
                break;
            }
            case 4: {
                final FourFragment fragment = (FourFragment) host;
                FourFragment.shareConfig(fragment, view);
                break;
            }
            case 5: {
                // The sheet is passed as host, so the fragment handler receives the dialog rather
                // than a fragment instance.
                final BottomSheetDialog sheet = (BottomSheetDialog) host;
                SniffAudioFragment.onSheetClick(sheet, view);
                break;
            }
            default: {
                MovieActivity activity = (MovieActivity) host;
                MovieActivity.handleClick(activity, view);
                break;
            }
        }
     }
}
