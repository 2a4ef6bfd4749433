/*
 * A click listener whose kind value picks one of three actions on the untyped host, dialog and
 * data fields. Kind 0 hands link copying to BrowserActivity. Kind 1 dismisses the dialog, copies
 * an item's text to the clipboard and shows a toast. Any other kind forwards to MusicActivity's
 * edit-sheet handler.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.ayrjk.databinding.DialogSheetEditBinding;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import parse.ItemInfo;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * The kind value decides how host, dialog and data are cast, so each must match what that
     * branch expects.
     */
    public final int kind;
    public final Object host;
    public final Object dialog;
    public final Object data;
    @Override
    public final void onClick(View view) {
      switch (kind) {
         case 0 :
            ((BrowserActivity)host).copyLink((AlertDialog)dialog, (String)data, view);
            return;
         case 1 :
            {
               VideoParseBrowserActivity activity = (VideoParseBrowserActivity)host;
               androidx.appcompat.app.AlertDialog alertDialog = (AlertDialog)dialog;
               ItemInfo item = (ItemInfo)data;
               // The dialog is dismissed first, so it closes even when copying to the clipboard
               // throws.
               alertDialog.dismiss();
               ((ClipboardManager)activity.context.getSystemService(VideoParseBrowserActivity.decryptString("6f1319050e11120f0a"))).setPrimaryClip(ClipData.newPlainText(VideoParseBrowserActivity.decryptString("6f1319050e11120f0a"), item.getText()));
               Toast.makeText(activity.context, VideoParseBrowserActivity.decryptString("e95d357471224c7204697309"), Toast.LENGTH_SHORT).show();
               return;
            }
         default:
            // Any kind other than 0 or 1 ends up here, with dialog used as the binding and data as
            // the bottom sheet.
            MusicActivity.onEditSheetClick((MusicActivity) host, (DialogSheetEditBinding) dialog, (com.google.android.material.bottomsheet.BottomSheetDialog) data, view);
            return;
      }
   }

    public DialogActionClickListener(Object host, Object dialog, Object data, int kind) {
        super();
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
        this.data = data;
    }
}
