/*
 * Routes a click inside a drawer popup to one of two static handlers, chosen by the mode fixed at
 * construction. Mode 0 goes to the VideoParseActivity drawer's speed handler; any other value goes
 * to the PlayerActivity drawer's option selector. The popup and five text views are held only to
 * be passed on, with the clicked view, in the same order.
 */
package com.app.main;

import android.view.View;

import com.app.movie.activity.PlayerActivity;

public final class DrawerClickListener2 implements View.OnClickListener {

    public final int mode;

    public final com.lxj.xpopup.core.DrawerPopupView popupView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView infoView;
    public final android.widget.TextView tipView;
    public final android.widget.TextView hintView;

    public DrawerClickListener2(
            com.lxj.xpopup.core.DrawerPopupView popupView,
            android.widget.TextView titleView,
            android.widget.TextView nameView,
            android.widget.TextView infoView,
            android.widget.TextView tipView,
            android.widget.TextView hintView,
            int mode) {
        this.mode = mode;
        this.popupView = popupView;
        this.titleView = titleView;
        this.nameView = nameView;
        this.infoView = infoView;
        this.tipView = tipView;
        this.hintView = hintView;
    }

    @Override
    public void onClick(android.view.View view) {
        // The popup must be of the class the mode picks, or the cast throws ClassCastException;
        // for example mode 2 still takes the PlayerActivity path.
        switch (mode) {
            case 0:
                VideoParseActivity.CustomDrawerPopupView.dispatchSpeed125((VideoParseActivity.CustomDrawerPopupView) popupView,titleView,nameView,infoView,tipView,hintView,view);
                break;
            default:
                PlayerActivity.CustomDrawerPopupView1.selectOption((PlayerActivity.CustomDrawerPopupView1) popupView,titleView,nameView,infoView,tipView,hintView,view);

        }
    }
}
