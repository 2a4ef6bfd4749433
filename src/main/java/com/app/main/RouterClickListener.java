/*
 * Routes a click by the kind set at construction to one of seven handlers, each casting target to
 * its own type. Kinds 2 and 4 pass the target to static methods as a BottomSheetDialog and a
 * BannerItem. Any kind outside 0 to 5 falls to the default branch.
 */
package com.app.main;

import android.view.View;

import com.app.ayrjk.adapter.BannerAdapter;
import com.app.music.fragment.FourFragment;
import com.app.music.fragment.OneFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.BannerItem;

/** Click listener that forwards each click to the handler selected by {@code kind}. */
public final class RouterClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the kind, or the branch's cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public RouterClickListener(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((BrowserActivity) target).onBackClicked(v);
                break;
            case 1:
                DownActivity.onBackClick(((DownActivity) target), v);
                break;
            case 2:
                MainActivity.dismissSecondSheet(((BottomSheetDialog) target), v);
                break;
            case 3:
                ((TaskActivity) target).onStartClick(v);
                break;
            case 4:
                BannerAdapter.dispatchClick(((BannerItem) target), v);
                break;
            case 5:
                FourFragment.onOptionClick(((FourFragment) target), v);
                break;
            // Every kind other than 0 to 5 treats target as a OneFragment and shares its config.
            default:
                ((OneFragment) target).shareConfig(v);
                break;
        }
    }
}
