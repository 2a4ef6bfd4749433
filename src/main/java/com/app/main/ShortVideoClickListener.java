/*
 * Handles clicks in three modes. Mode 0 forwards a dialog click to MainActivity, and any other
 * mode besides 1 forwards to the adapter's item click. Mode 1 builds a download URL from a decoded
 * prefix plus the given URL with a decoded substring removed, resolved through ConfigLoader. It
 * then creates an Aria download under the storage root in a folder named from an app string
 * resource, with a date-stamped file name. A long snackbar then appears with an action handled by
 * ActionClickListener4 mode 5.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.StorageHelper;
import config.ConfigLoader;

public final class ShortVideoClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ShortVideoClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((MainActivity) target).requestPermissionFromDialog((AlertDialog) argument, view);
                break;
            case 1:
                ShortVideoParseCallback callback = (ShortVideoParseCallback) target;
                String url = (String) argument;
                ShortVideoListCallback owner = callback.owner;
                // The download is tied to the parse callback's activity context, and Aria's
                // permission and file-path-occupancy checks are switched off for this task.
                HttpBuilderTarget downloadTarget = Aria.download(owner.activity.context)
                        .load(ConfigLoader.resolve(ShortVideoParseCallback.decodeHexXor("337c6064")
                                + url.replace(ShortVideoParseCallback.decodeHexXor("07"), "")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(ShortVideoParseCallback.decodeHexXor("b32f410f2b53"));
                String rootPath = StorageHelper.getRootPath();
                String pathPart = ShortVideoParseCallback.decodeHexXor("74");
                ShortVideoActivity activity = owner.activity;
                // The file name embeds the current time formatted with a decoded SimpleDateFormat
                // pattern, and create() registers and starts the task only after the path is set.
                downloadTarget.setFilePath(rootPath + pathPart + activity.getString(2131755063)
                        + ShortVideoParseCallback.decodeHexXor("74a72f410f2b53de195f6d616a22")
                        + new SimpleDateFormat(ShortVideoParseCallback.decodeHexXor("1360052060203e60")).format(new Date())
                        + ShortVideoParseCallback.decodeHexXor("75237d24")).create();
                Snackbar snackbar = Snackbar.make(activity.binding.getRoot(),
                        ShortVideoParseCallback.decodeHexXor("be326534316c3e0f4a250d58343c53033560380d7f1f2969"), Snackbar.LENGTH_LONG);
                // The snackbar action reuses the same parse callback, passed to
                // ActionClickListener4 in mode 5.
                snackbar.setAction(ShortVideoParseCallback.decodeHexXor("be0c64083b5e"),
                        new ActionClickListener4(5, callback));
                snackbar.show();
                break;
            default:
                MultiItemTypeAdapter.performItemClick((MultiItemTypeAdapter) target, (ViewHolder) argument, view);
        }
    }
}
