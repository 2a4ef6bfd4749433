package com.app.main;

import util.ResponseCallback;

/** The app search's source request: carries the screen to SearchAppCallback. */
public abstract class SearchAppActivity$2 extends ResponseCallback {
    public final SearchAppActivity activity;

    public SearchAppActivity$2(SearchAppActivity activity) {
        super(1);
        this.activity = activity;
    }
}
