/*
 * Parses a JSON song list and shows it in the MusicListFragment. The loading dialog is dismissed
 * on both success and failure. Each row plays its rid through AppUtils.playMusic, anchored to
 * MusicActivity's root view. The more button goes to an ActionCallbackWrapper over this callback.
 */
package com.app.music.fragment;

import com.app.main.ActionCallbackWrapper;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import util.AppUtils;
import util.ResponseCallback;

/** A song list's reply (keys "name", "artist", "rid"): a row plays its song, its more button shows the song's info. */
public final class SongListCallback extends ResponseCallback {
    public final MusicListFragment fragment;

    public SongListCallback(MusicListFragment fragment) {
        // Body type 1 makes HttpCall deliver the reply body as a string.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Object body) {
        AppUtils.loadingDialog.dismiss();
        try {
            // A body that isn't a JSON array of objects makes Gson throw; the exception is caught
            // below and nothing is shown.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) body, new ListMapTypeTokenOne().getType());
            MusicAdapter adapter = new MusicAdapter(list, "name", "artist");
            adapter.setOnItemClickListener((view, item, position) -> AppUtils.playMusic(fragment.context, String.valueOf(item.get("rid")),
                    ((MusicActivity) fragment.requireActivity()).getBinding().getRoot()));
            adapter.setOnMoreClickListener(new ActionCallbackWrapper(this));
            fragment.show(adapter);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Only closes the loading dialog, so a failed request leaves the list as it was.
        AppUtils.loadingDialog.dismiss();
    }
}
