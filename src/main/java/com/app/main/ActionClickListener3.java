/*
 * Routes a view click to one of five handlers, chosen by the integer kind fixed at construction,
 * with target cast to the type that branch expects. Kind 0 queues one Aria download per entry in
 * an atlas activity's list and then opens the download screen. Kind 1 cancels the first activity's
 * timer and then starts the main activity. Kinds 2 and 3 and the default pass the click to
 * handlers on their targets. If the target's type does not match the kind, the cast throws
 * ClassCastException.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.music.fragment.FourFragment;
import com.app.music.adapter.MusicPlayListAdapter;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import utils.StorageHelper;

/** Click listener that forwards each click to the handler selected by {@code kind}. */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * The object the selected branch acts on; its runtime type must be the one that branch casts
     * to.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick; every value other than 0 to 3 reaches the default
     * branch.
     */
    public final int kind;

    public ActionClickListener3(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AtlasListCallback atlasCallback = (AtlasListCallback) target;
                // index walks the list until it reaches the list's size, so an empty list queues
                // nothing but still opens the download screen.
                int index = 0;
                AtlasActivity activity;
                // Queue a download for every image in the list, then open the download screen
                while (true) {
                    activity = atlasCallback.activity;
                    // The size is read again on every pass rather than cached before the loop.
                    if (index >= AtlasActivity.getListmap(activity).size()) {
                        break;
                    }
                    // Each entry is cast to HashMap, and one field of it is used both as the
                    // source to load and as the extend field. The file path ends with a date stamp
                    // from the current time followed by index, so entries queued in the same pass
                    // differ by index, for example 0, 1 and 2 for a three-entry list.
                    Aria.download(activity.context)
                            .load(String.valueOf(((HashMap) AtlasActivity.getListmap(activity).get(index))
                                    .get(AtlasListCallback.stringDecrypt("5a6079")))).ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) AtlasActivity.getListmap(activity).get(index))
                                    .get(AtlasListCallback.stringDecrypt("5a6079"))))
                            .setFilePath(StorageHelper.getDownloadDir()
                                    + AtlasListCallback.stringDecrypt("00") + activity.getString(2131755063)
                                    + AtlasListCallback.stringDecrypt("00ad19423e0969cf01436b61652f")
                                    + new SimpleDateFormat(AtlasListCallback.stringDecrypt("6767022767273967"))
                                    .format(new Date()) + index + AtlasListCallback.stringDecrypt("0139796e")).create();
                    index++;
                }
                // activity holds the value read on the last pass, so the download screen is
                // started from that activity.
                activity.startActivity(new Intent(activity.context, DownActivity.class));
                break;
            }
            case 1: {
                FirstActivity activity = (FirstActivity) target;
                // The timer is cancelled first, then MainActivity is started.
                FirstActivity.getTimer(activity).cancel();
                activity.startActivity(new Intent(activity.context, MainActivity.class));
                break;
            }
            case 2:
                VideoParseActivity.dispatchShowSecondDrawer(((VideoParseActivity) target), v);
                break;
            case 3:
                FourFragment.onEntryClick(((FourFragment) target), v);
                break;
            default:
                MusicPlayListAdapter.onItemViewClick(((MusicPlayListAdapter) target), v);
                break;
        }
    }
}
