package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import config.AppConfig;
import model.ItemInfo;

/**
 * caseId picks the branch. payload and extra are cast to the types that branch expects, so they
 * must be supplied as a matching pair.
 */
public final class ActionClickListener implements View.OnClickListener {
    // caseId selects which of the shared click handlers below runs
        public final int caseId;
    public final Object payload;
    public final Object extra;

    public ActionClickListener(int caseId, Object payload, Object extra) {
        this.caseId = caseId;
        this.payload = payload;
        this.extra = extra;
    }


    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                MainActivity holder = (MainActivity) payload;
                MainActivity.openConfigUrl(holder, (BottomSheetDialog) extra, view);
                break;
            case 1:
                ArrayResultCallback callback = (ArrayResultCallback) payload;
                String code = (String) extra;
                try {
                    // Any failure here is only printed, and the toast is then skipped.
                    ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(ArrayResultCallback.decodeString("7a666c707b64677a7f"));
                    // The copied text is a decoded prefix plus code, passed through
                    // AppConfig.encode.
                    ClipData mClipData = ClipData.newPlainText(ArrayResultCallback.decodeString("7a666c707b64677a7f"), AppConfig.encode(ArrayResultCallback.decodeString("7175696d") + code));
                    clipboardManager.setPrimaryClip(mClipData);
                    Toast.makeText(callback.holder.outer.context, ArrayResultCallback.decodeString("fc28400104573907711c067c"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                VideoParseActivity$1 listener = (VideoParseActivity$1) payload;
                ItemInfo info = (ItemInfo) extra;
                // If no activity can open the URL, the exception is printed and the click has no
                // effect.
                try {
                    Intent intent = new Intent();
                    intent.setAction(VideoParseActivity$1.stringDecrypt("3943465a514a41060b4b565d475616034e5b514a4d0c3453405e"));
                    Uri content_url = Uri.parse(info.getUrl());
                    intent.setData(content_url);
                    listener.outer.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
