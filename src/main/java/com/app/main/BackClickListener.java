/*
 * Forwards each click to RandomBeautiesActivity.dispatchClose with the stored target, which must
 * be a RandomBeautiesActivity or the cast throws ClassCastException.
 */
package com.app.main;

import android.view.View;

/** The random-video screen's toolbar back button. */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RandomBeautiesActivity.dispatchClose((RandomBeautiesActivity) target, view);
    }
}
