package com.app.music.fragment;

import com.app.main.SearchActivity;

import java.util.HashMap;
import java.util.Locale;

import util.ResponseCallback;

/** One resource's reply headers: by its content type it goes to the image, video or audio tab. */
public final class SniffWebFragment$1$1 extends ResponseCallback {
    public final SniffWebFragment$1 this$1;
    public final String url;

    public SniffWebFragment$1$1(SniffWebFragment$1 client, String url) {
        super(0);
        this$1 = client;
        this.url = url;
    }

    @Override
    public void onSuccess(int code, Object response) {
        String[] result = (String[]) response;
        String type = result[0].toLowerCase(Locale.ROOT);
        HashMap<String, Object> item = new HashMap<>();
        item.put("url", url);
        item.put("type", result[0]);
        item.put("size", result[1]);
        SearchActivity activity = (SearchActivity) this$1.this$0.context;
        if (type.startsWith("image/")) activity.sniffImageFragment.addItem(item);
        else if (type.startsWith("video/") || type.contains("mpegurl")) activity.sniffVideoFragment.addItem(item);
        else if (type.startsWith("audio/")) activity.sniffAudioFragment.addItem(item);
    }
}
