/*
 * Routes a click by the kind set at construction to one of eight handlers, each casting target to
 * the type that branch expects. Most kinds call a method on the target or a static helper; kind 6
 * switches a view pager page directly. If the target does not match the kind, the cast throws
 * ClassCastException.
 */
package com.app.main;

import android.view.View;

import com.app.music.fragment.FourFragment;
import com.app.music.fragment.OneFragment;
import com.app.movie.activity.MovieSearchActivity;
import com.app.music.activity.TrackChangeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import widget.ActionPanel;

/** Click listener that forwards each click to the handler selected by {@code kind}. */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch; each value other than 0 to 6 reaches the default branch.
     */
    public final int kind;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DownActivity.onMenuClick(((DownActivity) target), v);
                break;
            case 1:
                LanzouActivity.onBackClicked(((LanzouActivity) target), v);
                break;
            case 2:
                MainActivity.dismissThirdSheet(((BottomSheetDialog) target), v);
                break;
            case 3:
                FourFragment.shareApp(((FourFragment) target), v);
                break;
            case 4:
                ((OneFragment) target).openSearchActivity(v);
                break;
            case 5:
                MovieSearchActivity.onSearchClick(((MovieSearchActivity) target), v);
                break;
            case 6:
                ((TrackChangeCallback) target).activity.binding.sheetViewpager.setCurrentItem(1);
                break;
            // Every kind other than 0 to 6 treats target as an ActionPanel and runs its action.
            default:
                ((ActionPanel) target).performAction();
                break;
        }
    }
}
