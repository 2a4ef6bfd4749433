package com.app.main;

import config.ConfigLoader;

import http.RequestBuilder;

/** Image-set flow of AtlasActivity$1: requests one parsed entry and hands it to AtlasParseCallback. */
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
        AtlasActivity$1 owner = (AtlasActivity$1) target;
        String path = (String) arg;
        RequestBuilder builder = new RequestBuilder();
        builder.url = ConfigLoader.resolve(AtlasActivity$1.stringDecrypt("") + path.replace(AtlasActivity$1.stringDecrypt(""), ""));
        builder.build().enqueue(new AtlasParseCallback(owner, path));
    }
}
