/*
 * Dismisses the BottomSheetDialog passed at construction on every click, whichever view received
 * it, so one instance can be set on any number of buttons.
 */
package com.app.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Closes the sheet it was built with. */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public DialogButtonListener(int kind, BottomSheetDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
