package com.app.main;

import android.view.View;

import com.app.music.fragment.ThreeFragment;

/** Kind 0 is the atlas screen's back button; any other kind is the forum tab's icon card. */
public final class ForumChooseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ForumChooseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AtlasActivity.callOnBackClicked((AtlasActivity) target, view);
                break;
            default:
                ((ThreeFragment) target).runBackgroundTask(view);
                break;
        }
    }
}
