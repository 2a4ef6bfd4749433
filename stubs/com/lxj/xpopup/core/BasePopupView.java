// Stand-in for XPopup's BasePopupView (not served): shows the popup's own layout in a full-screen dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected abstract FrameLayout.LayoutParams contentLayoutParams(FrameLayout.LayoutParams params);

    /**
     * The popup appears and goes at once here, with no animation, while XPopup animates it in and
     * out.
     */
    public BasePopupView show() {
        if (dialog == null) {
            if (popupInfo == null) popupInfo = new PopupInfo();
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            addView(content, contentLayoutParams((FrameLayout.LayoutParams) content.getLayoutParams()));
            setBackgroundColor(0x66000000);
            setOnClickListener(v -> {
                if (popupInfo.isDismissOnTouchOutside) dismiss();
            });
            onCreate();
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
