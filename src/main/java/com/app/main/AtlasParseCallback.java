package com.app.main;

import common.ResponseCallback;

/** Twin of AtlasResultCallback for the AtlasListCallback flow: hands the parsed parts to RunnableTask kind 0. */
public final class AtlasParseCallback extends ResponseCallback {
    public final AtlasListCallback owner;
    public final String tag;

    public AtlasParseCallback(AtlasListCallback owner, String tag) {
        super(0);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onResult(int code, Object result) {
        this.owner.activity.runOnUiThread(new RunnableTask(this, this.tag, (String[]) result, 0));
    }

    // Its text was taken out with the class: like the screen's other decoders it returns "".
    public static String decodeHexXor(String s) {
        return "";
    }
}
