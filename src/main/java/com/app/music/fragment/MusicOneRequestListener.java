package com.app.music.fragment;

import util.ResponseCallback;

/** A song-list request of the first music tab: carries the fragment to MusicOneDataCallback. */
public abstract class MusicOneRequestListener extends ResponseCallback {
    public final MusicOneFragment fragment;

    public MusicOneRequestListener(MusicOneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
