package com.app.music.fragment;

import com.app.main.ActivityTaskRunnable;

import java.io.File;

import util.AppUtils;

/** Empties the app's cache folders off the main thread, keeps the freed size in the fragment, then reports it. */
public final class FourFragment$1 implements Runnable {
    public final FourFragment this$0;

    public FourFragment$1(FourFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void run() {
        this$0.str = AppUtils.formatSize(clear(this$0.context.getCacheDir()) + clear(this$0.context.getExternalCacheDir()));
        this$0.context.runOnUiThread(new ActivityTaskRunnable(1, this));
    }

    private static long clear(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? clear(file) : file.length();
                file.delete();
            }
        }
        return size;
    }
}
