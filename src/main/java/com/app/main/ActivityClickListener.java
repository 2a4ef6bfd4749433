/*
 * Routes a click to one of four screens' handlers, chosen by the type given at construction. The
 * stored activity is cast to the screen that type expects, so a mismatched pair fails with
 * ClassCastException only when the click arrives.
 */
package com.app.main;

import android.view.View;

import com.app.ayrjk.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0, 1 or 2 falls through to the VideoParseBrowserActivity handler.
        switch (this.type) {
            case 0:
                ((BuyerWelfareActivity) this.activity).onNavigationClicked(v);
                return;
            case 1:
                QqBindingActivity.dispatchBack((QqBindingActivity) this.activity, v);
                return;
            case 2:
                VideoParseActivity.dispatchPasteUrl((VideoParseActivity) this.activity, v);
                return;
            default:
                ((VideoParseBrowserActivity) this.activity).onNavigationClick(v);
                return;
        }
    }
}
