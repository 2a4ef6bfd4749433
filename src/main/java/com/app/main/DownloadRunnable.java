/*
 * Builds one HTTP request for a single text segment and enqueues it, so that
 * ShortVideoParseCallback receives the reply along with the owning list callback and the segment.
 * ShortVideoListCallback starts one thread with this task for each segment.
 */
package com.app.main;

import config.ConfigLoader;

import http.HttpRequest;

/** Second short-video flow: requests one parsed link and hands the result to ShortVideoParseCallback. */
public final class DownloadRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DownloadRunnable(final int kind, final Object arg1, final Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        final ShortVideoListCallback o = (ShortVideoListCallback) arg1;
        final String videoUrl = (String) arg2;
        HttpRequest request = new HttpRequest();
        // The URL is a decoded prefix plus the segment with each occurrence of a second decoded
        // string removed, all passed through ConfigLoader.buildUrl.
        request.url = ConfigLoader.buildUrl(ShortVideoListCallback.decryptString("") + videoUrl.replace(ShortVideoListCallback.decryptString(""), ""));
        request.getCall().enqueue(new ShortVideoParseCallback(o, videoUrl));
    }
}
