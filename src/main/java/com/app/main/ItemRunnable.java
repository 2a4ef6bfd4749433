/*
 * Worker-thread task that builds one request from an entry path and enqueues it.
 * AtlasParseCallback then receives the reply together with the owning AtlasListCallback and the
 * same path.
 */
package com.app.main;

import config.ConfigLoader;

import http.RequestBuilder;

/** Image-set flow of AtlasListCallback: requests one parsed entry and hands it to AtlasParseCallback. */
public final class ItemRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object arg;

    public ItemRunnable(int action, Object target, Object arg) {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        AtlasListCallback owner = (AtlasListCallback) target;
        String path = (String) arg;
        RequestBuilder builder = new RequestBuilder();
        // The URL is a decoded prefix plus the path stripped of every occurrence of another
        // decoded string, resolved through ConfigLoader.resolve.
        builder.url = ConfigLoader.resolve(AtlasListCallback.stringDecrypt("") + path.replace(AtlasListCallback.stringDecrypt(""), ""));
        builder.build().enqueue(new AtlasParseCallback(owner, path));
    }
}
