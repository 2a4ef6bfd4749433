/*
 * Handles a click in one of two ways chosen by kind, with first and second cast to the types that
 * branch needs. Kind 0 queues a download of a processed URL and then shows a Snackbar offering a
 * follow-up action. Every other kind hands an item's URL to another app through an Intent.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import config.ConfigLoader;
import parse.ItemInfo;
import utils.StorageHelper;

public final class VideoClickListener implements View.OnClickListener{
    public final int kind ;
    /**
     * Their types depend on kind: an ArrayResultCallback and a URL string for kind 0, and a
     * VideoParseBrowserActivity and an ItemInfo otherwise. A mismatch fails with
     * ClassCastException in onClick.
     */
    public final Object first,second;
    public VideoClickListener(int kind ,Object first,Object second){
        this.kind=kind;this.first=first;this.second=second;
    }
    @Override
    public final void onClick(View v){
        switch(kind){
            case 0:
                    ArrayResultCallback callback = ((ArrayResultCallback)first);String url = ((String)second);{
                ShortVideoUrlListCallback listener = callback.holder;
                // The download address is the URL with one decoded substring removed and a decoded
                // prefix added, then passed through ConfigLoader.buildUrl. The file goes under
                // StorageHelper's save path, in a folder named by a string resource, with the
                // current time, formatted by a decoded pattern, in its name.
                Aria.download(listener.activity.context).load(ConfigLoader.buildUrl(ArrayResultCallback.decodeString("7175696d") + (url.replace(ArrayResultCallback.decodeString("45"), "")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ArrayResultCallback.decodeString("f1264806225a")).setFilePath(StorageHelper.getSavePath() + ArrayResultCallback.decodeString("36") + listener.activity.getString(2131755063) + ArrayResultCallback.decodeString("36ae264806225ad710566468632b") + new SimpleDateFormat(ArrayResultCallback.decodeString("51690c2969293769")).format(new Date()) + ArrayResultCallback.decodeString("372a742d")).create();
                // The action reuses the same callback through NavClickListener kind 1.
                Snackbar snackbar = Snackbar.make(listener.activity.binding.getRoot(), ArrayResultCallback.decodeString("fc3b6c3d38653706432c04513d355a0a3c69310476162060"), Snackbar.LENGTH_LONG);snackbar.setAction(ArrayResultCallback.decodeString("fc056d013257"), new NavClickListener(1, callback));snackbar.show();
            }
            break;
            default:
                // Every kind other than 0 lands here and needs a VideoParseBrowserActivity and
                // an ItemInfo.
                VideoParseBrowserActivity browserActivity = ((VideoParseBrowserActivity)first);ItemInfo itemInfo = ((ItemInfo)second);{
                try {
                    Intent nIntent = new Intent();
                    nIntent.setAction(VideoParseBrowserActivity.decryptString("6d13160a011a11565b1b060d170646531e0b011a1d5c6403100e"));
                    nIntent.setDataAndType(Uri.parse(itemInfo.getUrl()), VideoParseBrowserActivity.decryptString("7a03111d165c19"));
                    browserActivity.startActivity(nIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
