package com.app.main;

import util.ResponseCallback;

/** The app search's source request: carries the screen to SearchAppCallback. */
public abstract class SearchAppRequestCallback extends ResponseCallback {
    public final SearchAppActivity activity;

    public SearchAppRequestCallback(SearchAppActivity activity) {
        super(1);
        this.activity = activity;
    }
}
