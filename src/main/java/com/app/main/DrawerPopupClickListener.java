package com.app.main;

import android.view.View;
import android.widget.TextView;

import com.app.movie.activity.PlayerActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerPopupClickListener implements View.OnClickListener {
    public final int type;
    public final DrawerPopupView popupView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    public DrawerPopupClickListener(DrawerPopupView popupView, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, int type) {
        // Type is the last constructor argument but is stored first; the other fields keep the
        // order in which they were passed.
        this.type = type;
        this.popupView = popupView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    public final void onClick(View v) {
        // The stored popupView must be the drawer class that matches this type, or the cast throws
        // ClassCastException when the click arrives.
        switch (this.type) {
            case 0:
                VideoParseActivity.CustomDrawerPopupView1.dispatchScaleType3(
                        (VideoParseActivity.CustomDrawerPopupView1) this.popupView, this.textView1, this.textView2,
                        this.textView3, this.textView4, this.textView5, v);
                return;
            default:
                PlayerActivity.CustomDrawerPopupView.onOptionClick(
                        (PlayerActivity.CustomDrawerPopupView) this.popupView, this.textView1, this.textView2,
                        this.textView3, this.textView4, this.textView5, v);
                return;
        }
    }
}
