package com.app.music.fragment;

import util.ResponseCallback;

/** The playlist tab's list request: carries the fragment to the row click and the play sheet. */
public abstract class MusicTwoRequestCallback extends ResponseCallback {
    public final MusicTwoFragment fragment;

    public MusicTwoRequestCallback(MusicTwoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
