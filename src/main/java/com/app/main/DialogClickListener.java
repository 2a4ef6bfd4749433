package com.app.main;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import widget.ParentHolder;

/**
 * Type 0 and type 1 forward to activity handlers. Any other type clears a ParentHolder's text.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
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
            default:
                ParentHolder parentHolder = (ParentHolder) this.target;
                EditText editText = parentHolder.editText;
                // Nothing happens without an EditText. With one, onTextCleared runs even when
                // getText returns null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    parentHolder.onTextCleared();
                }
                return;
        }
    }
}
