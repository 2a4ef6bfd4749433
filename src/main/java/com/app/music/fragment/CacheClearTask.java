package com.app.music.fragment;

import com.app.main.ActivityTaskRunnable;

import java.io.File;

import util.AppUtils;

/** Empties the app's cache folders off the main thread, keeps the freed size in the fragment, then reports it. */
public final class CacheClearTask implements Runnable {
    public final FourFragment fragment;

    public CacheClearTask(FourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.clearedSize = AppUtils.formatSize(clear(fragment.context.getCacheDir()) + clear(fragment.context.getExternalCacheDir()));
        fragment.context.runOnUiThread(new ActivityTaskRunnable(1, this));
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
