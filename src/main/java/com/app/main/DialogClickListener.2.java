package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

/**
 * Kinds 0 and 1 pass the dialog or sheet to static handlers; every other kind opens the item on
 * the screen reached through the callback's holder.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;

    public DialogClickListener(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final AppDetailsActivity activity = (AppDetailsActivity) host;
                final AlertDialog dialog = (AlertDialog) extra;
                AppDetailsActivity.onCopyLinkClicked(activity, dialog, view);
                break;
            }
            case 1: {
                final MainActivity activity = (MainActivity) host;
                final BottomSheetDialog sheet = (BottomSheetDialog) extra;
                MainActivity.openLinkOrDismiss(activity, sheet, view);
                break;
            }
            default: {
                final MusicKgResponseCallback musicKhR = (MusicKgResponseCallback) host;
                // This generic cast is not checked at run time; a map with other value types fails
                // only where its entries are read.
                final HashMap<String, Object> musicKg = (HashMap<String, Object>) extra;
                MusicKgActivity.onItemClicked(musicKhR.holder.this$0, musicKg);
                break;
            }
        }
    }
}
