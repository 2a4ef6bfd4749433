/*
 * Forwards a click, together with a drawer popup and five text views captured at construction, to
 * one of two static handlers chosen by `mode`. Mode 0 goes to the VideoParseActivity scale-type
 * handler. Every other mode goes to the PlayerActivity speed handler. The popup must be the popup
 * subclass that the chosen handler expects.
 */
package com.app.main;

import android.view.View;
import android.widget.TextView;

import com.app.movie.activity.PlayerActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final DrawerPopupView popup;

    public DrawerClickListener(DrawerPopupView popup, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int mode) {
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
        // The popup field is typed as DrawerPopupView and narrowed here, so the mode given at
        // construction decides which concrete popup class it must be, or the cast throws.
        switch (mode) {
            case 0:
                VideoParseActivity.CustomDrawerPopupView1.dispatchScaleType5((VideoParseActivity.CustomDrawerPopupView1) popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                break;
            default:
                PlayerActivity.CustomDrawerPopupView.applySpeed100((PlayerActivity.CustomDrawerPopupView) popup, firstText,
                        secondText,
                        thirdText,
                        fourthText,
                        fifthText,
                        view);
        }
    }
}
