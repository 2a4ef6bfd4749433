package com.app.main;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import widget.ClearTextDelegate;

/**
 * Types 0 to 4 forward to screen handlers (2 to 4 also take an extra). Any other type clears a
 * ClearTextDelegate's text.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public DialogClickListener(int type, Object target) {
        // Sets extra to null, which suits type 0, type 1 and the clearing default, since none of
        // them read extra.
        this(type, target, null);
    }

    public DialogClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                DownActivity.onMenuClick((DownActivity) this.target, v);
                return;
            case 1:
                MusicActivity.onDialogClick((BottomSheetDialog) this.target, v);
                return;
            case 2: {
                // The target is the response callback, whose holder supplies the activity; extra
                // is the map handed to onItemClicked.
                final MusicKgResponseCallback responseCallback = (MusicKgResponseCallback) target;
                // This generic cast is unchecked, so a map with other key or value types is not
                // caught here.
                final HashMap<String, Object> musicKg = (HashMap<String, Object>) extra;
                MusicKgActivity.onItemClicked(responseCallback.holder.activity, musicKg);
                return;
            }
            case 3:
                AppDetailsActivity.onCopyLinkClicked((AppDetailsActivity) target, (AlertDialog) extra, v);
                return;
            case 4:
                MainActivity.openLinkOrDismiss((MainActivity) target, (BottomSheetDialog) extra, v);
                return;
            default:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                // With no EditText nothing happens, not even onTextCleared, while a null Editable
                // still lets onTextCleared run.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.onTextCleared();
                }
                return;
        }
    }
}
