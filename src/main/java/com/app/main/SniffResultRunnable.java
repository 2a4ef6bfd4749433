/*
 * Runs one of two UI jobs picked by the action code. Code 0 builds a three-entry map from an atlas
 * path and a two-part array and adds it to the atlas adapter. Any other code binds a thumbnail in
 * the sniff list.
 */
package com.app.main;

import com.app.ayrjk.adapter.VideoSniffAdapter;
import com.app.ayrjk.databinding.ItemVideoSniffBinding;

import java.io.Serializable;
import java.util.HashMap;

import config.ConfigLoader;

public final class SniffResultRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Serializable value;
    public final Object extra;
    /**
     * The value comes second, ahead of target, unlike the field order.
     */
    public SniffResultRunnable(int action, Serializable value, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }
    @Override
    public final void run() {
         switch (action) {
            case 0:
                  {
                        AtlasResultCallback callback = (AtlasResultCallback) target;
                        String path = (String) value;
                        String[] parts = (String[]) extra;
                        try {
                           HashMap<String, Object> hashMap = new HashMap<>();
                           // The first entry holds a resolved URL built from a fixed prefix and
                           // the path with one substring removed.
                           hashMap.put(AtlasResultCallback.decodeHex("7e3f26"), ConfigLoader.resolve(AtlasResultCallback.decodeHex("6324383c") + path.replace(AtlasResultCallback.decodeHex("57"), "")));
                           hashMap.put(AtlasResultCallback.decodeHex("7f35312d"), parts[0]);
                           hashMap.put(AtlasResultCallback.decodeHex("78222b27"), parts[1]);
                           AtlasActivity.getShortVideoAdapter(callback.parent.activity).addData(hashMap);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                        return;
                  }
            // Here value must be a HashMap and extra the item binding.
            default: VideoSniffAdapter.bindThumbnail(((VideoSniffAdapter) target), ((HashMap) value), ((ItemVideoSniffBinding) extra));
             break;
         }
    }
}
