package com.app.music.fragment;

import util.ResponseCallback;

/** The forum list's page requests: carries the fragment to the callbacks that fill the list. */
public abstract class AppList1Callback extends ResponseCallback {
    public final AppList1Fragment fragment;

    public AppList1Callback(AppList1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
