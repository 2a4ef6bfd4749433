/*
 * Mirrors DrawerClickListener with the handlers swapped. Mode 0 forwards the popup, five text
 * views and the clicked view to the VideoParseActivity speed handler. Every other mode forwards
 * them to the PlayerActivity scale-type handler.
 */
package com.app.main;

import android.view.View;
import android.widget.TextView;

import com.app.movie.activity.PlayerActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerPopupClickListener2 implements View.OnClickListener {
    public final int mode;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final DrawerPopupView popup;

    public DrawerPopupClickListener2(DrawerPopupView popup, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int mode) {
        this.mode = mode;
        this.popup = popup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final void onClick(View view) {
        // As in the sibling listener, the popup is narrowed per branch, so a mode paired with the
        // wrong popup subclass throws ClassCastException on click.
        switch (mode) {
            case 0:
                VideoParseActivity.CustomDrawerPopupView.dispatchSpeed075((VideoParseActivity.CustomDrawerPopupView) popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                break;
            default:
                PlayerActivity.CustomDrawerPopupView1.applyScaleType3((PlayerActivity.CustomDrawerPopupView1) popup, firstText,
                        secondText,
                        thirdText,
                        fourthText,
                        fifthText,
                        view);
        }
    }
}
