/*
 * Forwards a click to QqBindingActivity.dispatchCopyText with the stored target and the clicked
 * view. The target must be a QqBindingActivity or the cast throws.
 */
package com.app.main;

import android.view.View;

/** The QQ lookup screen's copy button. */
public final class FetchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FetchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        QqBindingActivity.dispatchCopyText((QqBindingActivity) target, view);
    }
}
