/*
 * Several screens share one click listener: onClick casts payload and extra to the types its
 * caseId expects, then opens a config URL, copies encoded text to the clipboard, opens a web page
 * from a details dialog, shows the current track title, or launches a view intent for a parsed
 * item's URL. Each instance must be built with payload and extra matching its caseId, or the casts
 * throw ClassCastException on the first click.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.music.activity.MusicActivity;
import com.app.music.activity.TrackChangeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import common.AppUtils;
import config.AppConfig;
import parse.ItemInfo;

public final class ActionClickListener implements View.OnClickListener {
    // caseId selects which of the shared click handlers below runs
        public final int caseId;
    /**
     * Owner object whose type depends on caseId, for example MainActivity for case 0 or
     * TrackChangeCallback for case 4.
     */
    public final Object payload;
    /**
     * Second argument for the handler: the dialog to act on, the code to copy, the track metadata
     * or the item holding a URL.
     */
    public final Object extra;

    public ActionClickListener(int caseId, Object payload, Object extra) {
        this.caseId = caseId;
        this.payload = payload;
        this.extra = extra;
    }


    @Override
    public final void onClick(View view) {
        // There is no case 2, so caseId 2 and any value above 4 fall into default and need a
        // VideoParseCallback payload and an ItemInfo extra.
        switch (caseId) {
            case 0:
                MainActivity holder = (MainActivity) payload;
                MainActivity.openConfigUrl(holder, (BottomSheetDialog) extra, view);
                break;
            case 1:
                ArrayResultCallback callback = (ArrayResultCallback) payload;
                String code = (String) extra;
                try {
                    // The same decoded string names both the system service and the clip label.
                    ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(ArrayResultCallback.decodeString("7a666c707b64677a7f"));
                    // The clip text is a decoded prefix joined with code and then passed through
                    // AppConfig.encode, so the clipboard holds whatever that encoding returns.
                    ClipData mClipData = ClipData.newPlainText(ArrayResultCallback.decodeString("7a666c707b64677a7f"), AppConfig.encode(ArrayResultCallback.decodeString("7175696d") + code));
                    clipboardManager.setPrimaryClip(mClipData);
                    // The toast uses the callback's activity context, not the clicked view's, and
                    // appears only if setPrimaryClip returned without throwing.
                    Toast.makeText(callback.holder.activity.context, ArrayResultCallback.decodeString("fc28400104573907711c067c"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Failures in the service lookup, encoding or toast are only printed, so the
                    // click then has no visible effect.
                    e.printStackTrace();
                }
                break;
            case 3: {
                final AppDetailsActivity activity = (AppDetailsActivity) payload;
                final AlertDialog dialog = (AlertDialog) extra;
                AppDetailsActivity.onOpenWebClicked(activity, dialog, view);
                break;
            }
            case 4: {
                TrackChangeCallback musicCallback = (TrackChangeCallback) payload;
                final MediaMetadataCompat meta = (MediaMetadataCompat) extra;
                MusicActivity activity = musicCallback.activity;
                Context context = activity.context;
                MediaDescriptionCompat description = meta.getDescription();
                CoordinatorLayout root = activity.binding.getRoot();
                AppUtils.showMessage(context, description.getTitle(), root);
                break;
            }
            default:
                VideoParseCallback listener = (VideoParseCallback) payload;
                ItemInfo info = (ItemInfo) extra;
                try {
                    Intent intent = new Intent();
                    // No component is set, so the system chooses the handler from the action and
                    // the URI alone.
                    intent.setAction(VideoParseCallback.stringDecrypt("3943465a514a41060b4b565d475616034e5b514a4d0c3453405e"));
                    // A null URL makes Uri.parse throw, and that exception, like a missing
                    // handler, is caught below and only printed.
                    Uri content_url = Uri.parse(info.getUrl());
                    intent.setData(content_url);
                    listener.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
