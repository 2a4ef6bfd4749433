/*
 * Handles clicks for a bottom sheet, a parse result and a banner page, picking the case by action
 * code and casting target and arg to the types that case expects. In case 1 the item's URL is
 * copied to the system clipboard and a short toast is shown.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import parse.ItemInfo;

public final class ClipboardBannerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object arg;
    public ClipboardBannerClickListener(int action, Object target, Object arg) {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void onClick(View view) {
         switch (action) {
            case 0: MainActivity.openConfigUrlFromSheet(((MainActivity) target), ((BottomSheetDialog) arg), view);
             break;
            case 1:
                  // Target supplies the activity context for the toast, and arg supplies the URL
                  // to copy.
                  VideoParseCallback callback = (VideoParseCallback) target;
                  ItemInfo item = (ItemInfo) arg;
                  {
                     try {
                          // The same decoded string names the system service and labels the clip.
                          ClipboardManager clipboard = (ClipboardManager) view.getContext() .getSystemService(VideoParseCallback.stringDecrypt("3b4349555e41425f5a"));
                          clipboard.setPrimaryClip(ClipData.newPlainText(VideoParseCallback.stringDecrypt("3b4349555e41425f5a"), item.getUrl()));
                          Toast.makeText(callback.activity.context, VideoParseCallback.stringDecrypt("bd0d652421721c2254392359"), Toast.LENGTH_SHORT) .show();
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             break;
            // Codes other than 0 and 1 treat target as a banner adapter and arg as its page
            // holder.
            default: BaseBannerAdapter.onPageClick(((BaseBannerAdapter) target), ((BaseViewHolder) arg), view);
             break;
         }
    }
}
