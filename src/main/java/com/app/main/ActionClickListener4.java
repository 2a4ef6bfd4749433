/*
 * Routes a view click to one of several screens or fragments, choosing by the action code given at
 * construction and casting the target object to the type that code expects. Most codes forward the
 * click to a method on that type. Code 1 queues a download for every entry in the atlas list and
 * then opens the download screen. Code 5 opens the download screen with a shared-element
 * transition that starts from the clicked view.
 */
package com.app.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.app.music.fragment.TwoFragment;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import util.StorageHelper;

public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; target must be of the type that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int action;
    public final Object target;
    public ActionClickListener4(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
         switch (action) {
            case 0: AaaActivity.callOnBackClicked(((AaaActivity) target), view);
             break;
            case 1: {
                        AtlasVideoListCallback holder = (AtlasVideoListCallback) target;
                        // The list size is read again on every pass, so the loop covers whatever
                        // the list holds while it runs; an empty list queues nothing but still
                        // opens the download screen.
                        for (int index = 0; index < AtlasActivity.getListmap(holder.activity).size(); index++) {
                            // The same entry field is used both as the load source and as the
                            // extended field, and permission and occupied-path checks are skipped
                            // for the task.
                            HttpBuilderTarget builderTarget = Aria.download(holder.activity.context) .load(String.valueOf(((HashMap) AtlasActivity.getListmap(holder.activity).get(index)).get(AtlasVideoListCallback.stringDecrypt("3a4e57")))) .ignoreCheckPermissions() .ignoreFilePathOccupy() .setExtendField(String.valueOf(((HashMap) AtlasActivity.getListmap(holder.activity).get(index)).get(AtlasVideoListCallback.stringDecrypt("3a4e57"))));
                            // The file name joins the storage path, a string resource, a timestamp
                            // and the loop index, so entries queued in the same instant still get
                            // different names, such as index 0 and index 1 following one
                            // timestamp.
                            builderTarget.setFilePath(StorageHelper.getStoragePath() + AtlasVideoListCallback.stringDecrypt("60") + holder.activity.getString(2131755063) + AtlasVideoListCallback.stringDecrypt("6083376c102747e12f6d454f4b01") + new SimpleDateFormat(AtlasVideoListCallback.stringDecrypt("07492c0949091749")) .format(new Date()) + index + AtlasVideoListCallback.stringDecrypt("61175740")).create();
                        }
                        // Runs only after every task has been created, so the download screen
                        // opens with the whole batch queued.
                        holder.activity.startActivity(new Intent(holder.activity.context, DownActivity.class));
             break; }
            case 2: ((BuyerWelfareActivity) target).onImageClicked(view);
             break;
            case 3: QqBindingActivity.dispatchSubmit(((QqBindingActivity) target), view);
             break;
            case 4: SearchAppActivity.runBackClick(((SearchAppActivity) target), view);
             break;
            case 5: {
                        ShortVideoListCallback parent = ((ShortVideoParseCallback) target).owner;
                        // The scene transition takes the clicked view as the shared element,
                        // matched by the given transition name on the next screen.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(parent.activity.context, view, ShortVideoParseCallback.decodeHexXor("2f66736f7d7a7d7d6661"));
                        ShortVideoActivity activity = parent.activity;
                        activity.startActivity(new Intent(activity.context, DownActivity.class), options.toBundle());
             break; }
            case 6: ((VideoParseBrowserActivity) target).onViewClick(view);
             break;
            // Any code outside 0 to 6 lands here, so target must then be a TwoFragment.
            default: ((TwoFragment) target).openDownloads(view);
             break;
         }
    }
}
