/*
 * One Runnable carries three unrelated jobs, chosen by kind, with host, text and values cast per
 * branch. Kind 0 builds a three-entry map from a string and a two-element array and appends it to
 * the atlas adapter. Kind 1 loads a short-video cover through the adapter. Every other kind
 * refreshes a playback controller and then updates it with an item and source.
 */
package com.app.main;

import com.app.ayrjk.databinding.ItemShortVideoBinding;
import com.app.ayrjk.adapter.ShortVideoAdapter;

import java.util.HashMap;

import config.ConfigLoader;
import player.PlayerItem;
import playback.PlaybackController;
import source.SourceInfo;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object host;
    public final Object text;
    public final Object values;

    /**
     * Kind comes last here, unlike the field order, so callers must pass it as the fourth
     * argument.
     */
    public RunnableTask(Object host, Object text, Object values, int kind) {
        this.kind = kind;
        this.host = host;
        this.text = text;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final AtlasParseCallback callback = (AtlasParseCallback) host;
                final String value = (String) text;
                // The array must hold at least two elements; a shorter one throws inside the try,
                // and no row is added.
                String[] arr = (String[]) values;
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    // String.replace removes every occurrence of the decoded pattern from value,
                    // not just the first, before the prefix is joined and resolved.
                    map.put(AtlasParseCallback.decodeHexXor("71140d"), ConfigLoader.resolve(AtlasParseCallback.decodeHexXor("6c0f1317") + value.replace(AtlasParseCallback.decodeHexXor("58"), "")));
                    map.put(AtlasParseCallback.decodeHexXor("701e1a06"), arr[0]);
                    map.put(AtlasParseCallback.decodeHexXor("7709000c"), arr[1]);
                    // The row is appended only after all three entries are set, so a failure above
                    // leaves the adapter unchanged.
                    AtlasActivity.getShortVideoAdapter(callback.owner.activity).addData(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                final ShortVideoAdapter adapter = (ShortVideoAdapter) host;
                final HashMap item = (HashMap) text;
                final ItemShortVideoBinding binding = (ItemShortVideoBinding) values;
                ShortVideoAdapter.runLoadCover(adapter, item, binding);
                break;
            }
            default: {
                final PlaybackController.Listener listener = (PlaybackController.Listener) host;
                final PlayerItem item = (PlayerItem) text;
                final SourceInfo info = (SourceInfo) values;
                PlaybackController controller = listener.controller;
                // The controller refreshes before it receives the new item and source, so the
                // update applies to a freshly reset state.
                controller.refresh();
                controller.update(item, info);
                break;
            }
        }
    }
}
