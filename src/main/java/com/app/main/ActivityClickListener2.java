/*
 * Routes a View click to a static handler on one of three activities, picked by the index given at
 * construction; the stored activity is cast to that type, so the index and the activity must match
 * or the cast fails.
 */
package com.app.main;

import android.view.View;

import com.app.ayrjk.base.BaseActivity;

public final class ActivityClickListener2 implements View.OnClickListener {

    public final int kind;

    public final BaseActivity activity;

    public ActivityClickListener2(BaseActivity activity, int index) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // 根据类型分发点击事件
        //noinspection EnhancedSwitchMigration
        switch (this.kind) {

            case 0:
                GameSearchActivity.onSearchButtonClicked((GameSearchActivity) this.activity, v);
                return;

            case 1:
                MusicKgActivity.onViewClick((MusicKgActivity) this.activity, v);
                return;

            // Any index other than 0 or 1 lands here, so it is treated as the video download case.
            default:
                RandomBeautiesActivity.dispatchDownloadVideo((RandomBeautiesActivity) this.activity, v);
        }
    }
}
