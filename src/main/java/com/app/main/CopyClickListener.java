/*
 * One click listener class serves three unrelated actions, chosen by the kind given at
 * construction. Host and extra are untyped, and each branch casts them to the types its kind
 * expects, so a mismatch throws ClassCastException on click. Kind 0 copies a resolved string to
 * the clipboard and shows a toast. Kind 1 hands the click to MusicActivity with a bottom sheet
 * dialog. Every other kind runs a wrapped listener and then dismisses a snackbar.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import config.ConfigLoader;

public final class CopyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 and 1, including negatives, reaches
     * the snackbar branch.
     */
    public final int kind;
    public final Object host;
    public final Object extra;

    public CopyClickListener(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ShortVideoParseCallback callback = (ShortVideoParseCallback) host;
                final String str = (String) extra;
                try {
                    // Failures from here to the toast are caught and printed, so the click never
                    // throws from this block, but the toast is skipped if copying fails.
                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(ShortVideoParseCallback.decodeHexXor("386f6579726d6e7376"));
                    // The copied text is the decoded prefix joined with str, passed through
                    // ConfigLoader.resolve before it reaches the clip.
                    ClipData clip = ClipData.newPlainText(ShortVideoParseCallback.decodeHexXor("386f6579726d6e7376"), ConfigLoader.resolve(ShortVideoParseCallback.decodeHexXor("337c6064") + str));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(callback.owner.activity.context, ShortVideoParseCallback.decodeHexXor("be2149080d5e300e78150f75"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                MusicActivity activity = (MusicActivity) host;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                MusicActivity.onSheetItemClicked(activity, dialog, view);
                break;
            }
            default: {
                final Snackbar snackbar = (Snackbar) host;
                final android.view.View.OnClickListener clickListener = (android.view.View.OnClickListener) extra;
                // The wrapped listener runs before the snackbar is dismissed.
                clickListener.onClick(view);
                snackbar.dismiss();
                break;
            }
        }
     }
}
