/*
 * Closes the choice dialog and opens the player screen for a parsed item, passing the item's URL,
 * the current toolbar title and a false flag as extras.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.PlayerActivity;
import parse.ItemInfo;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final VideoParseBrowserActivity activity;
    public final AlertDialog dialog;
    public final ItemInfo item;
    public PlayVideoClickListener(VideoParseBrowserActivity activity, AlertDialog dialog, ItemInfo item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
         // Dismissed before the player starts, so the dialog is not left over the new screen.
         dialog.dismiss();
         {
              Intent intent = new Intent();
              intent.putExtra(VideoParseBrowserActivity.decryptString("791b02"), item.getUrl());
              intent.putExtra(VideoParseBrowserActivity.decryptString("7801010415"), activity.binding.toolbar.getTitle());
              // This flag is always false when the player is opened from this dialog.
              intent.putExtra(VideoParseBrowserActivity.decryptString("65060319030f"), false);
              // Set as an explicit class so the intent opens the player directly.
              intent.setClass(activity.context, PlayerActivity.class);
              activity.startActivity(intent);
         }
    }
}
