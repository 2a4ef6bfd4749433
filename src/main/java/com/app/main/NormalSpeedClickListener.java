/*
 * Click handler for the speed drawer. It keeps a drawer popup and five TextViews and, on click,
 * passes them with the clicked view to CustomDrawerPopupView.dispatchSpeed100. onClick does not
 * branch on mode, so every instance takes that same path.
 */
package com.app.main;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

/** Speed drawer, second option: mode 0 sets the 1.0x speed on the video parse screen. */
public final class NormalSpeedClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final DrawerPopupView popup;

    public NormalSpeedClickListener(DrawerPopupView popup, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int mode) {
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
        // popup must be a VideoParseActivity.CustomDrawerPopupView, or this cast throws
        // ClassCastException.
        VideoParseActivity.CustomDrawerPopupView.dispatchSpeed100((VideoParseActivity.CustomDrawerPopupView) popup, firstText, secondText, thirdText, fourthText, fifthText, view);
    }
}
