/*
 * On show, rewires the dialog's negative button so a click puts the detail text on the clipboard
 * and then closes the dialog. The button only exists once the dialog shows, hence the show
 * listener.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Once the error dialog shows, its negative button copies the error detail and closes the dialog. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String detail;

    public DialogShowListener(AlertDialog dialog, Context context, String detail) {
        this.dialog = dialog;
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Setting a click listener replaces the button's default auto-dismiss, so dismiss() is
        // called explicitly after the copy.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", detail));
            dialog.dismiss();
        });
    }
}
