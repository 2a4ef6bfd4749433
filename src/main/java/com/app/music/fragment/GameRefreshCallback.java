package com.app.music.fragment;

import util.ResponseCallback;

/** The game list's refresh request: carries the fragment to the runnables that fill the list. */
public abstract class GameRefreshCallback extends ResponseCallback {
    public final GameFragment fragment;

    public GameRefreshCallback(GameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Its text was taken out with the class: like the fragment's other decoders it returns "".
    public static String decodeString(String s) {
        return "";
    }
}
