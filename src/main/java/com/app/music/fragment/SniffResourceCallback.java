/*
 * Receives the header reply for one resource address and files it under a sniffed tab. Because
 * bodyType is 0, HttpCall hands it a two-element array holding the content type and the body
 * length. onSuccess picks the tab from the lower-cased type. It then adds a row with the address
 * and that length to the matching fragment in SearchActivity.
 */
package com.app.music.fragment;

import com.app.ayrjk.adapter.AudioSniffAdapter;
import com.app.ayrjk.adapter.ImageSniffAdapter;
import com.app.ayrjk.adapter.VideoSniffAdapter;
import com.app.main.SearchActivity;

import java.util.HashMap;
import java.util.Locale;

import util.ResponseCallback;

/** One resource's reply headers: by its content type it goes to the image, video or audio tab. */
public final class SniffResourceCallback extends ResponseCallback {
    public final SniffWebViewClient client;
    public final String url;

    public SniffResourceCallback(SniffWebViewClient client, String url) {
        // Body type 0 makes HttpCall deliver the Content-Type header and the content length as a
        // String array instead of the body text.
        super(0);
        this.client = client;
        this.url = url;
    }

    @Override
    public void onSuccess(int code, Object response) {
        String[] result = (String[]) response;
        // Lower-cased in the root locale, so Image/PNG still matches; a missing header arrives as
        // the text "null" and matches no branch.
        String type = result[0].toLowerCase(Locale.ROOT);
        HashMap<String, Object> item = new HashMap<>();
        SearchActivity activity = (SearchActivity) client.fragment.context;
        // Each list's adapter reads the address and the size under its own keys.
        if (type.startsWith("image/")) {
            item.put(ImageSniffAdapter.stringDecrypt("", 0), url);
            item.put(ImageSniffAdapter.stringDecrypt("", 0), result[1]);
            activity.sniffImageFragment.addItem(item);
        } else if (type.startsWith("video/") || type.contains("mpegurl")) {
            item.put(VideoSniffAdapter.stringDecrypt("", 35), url);
            item.put(VideoSniffAdapter.stringDecrypt("", 35), result[1]);
            activity.sniffVideoFragment.addItem(item);
        } else if (type.startsWith("audio/")) {
            item.put(AudioSniffAdapter.stringDecrypt("", 115), url);
            item.put(AudioSniffAdapter.stringDecrypt("", 115), result[1]);
            activity.sniffAudioFragment.addItem(item);
        }
    }
}
