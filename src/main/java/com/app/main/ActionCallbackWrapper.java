/*
 * Adapts one stored target object to three callback interfaces: a music-list item click, an
 * accessibility command and a query submit. Each method casts target to the one type its interface
 * needs, so an instance only works for the callback whose type matches its target, and any other
 * method throws ClassCastException.
 */
package com.app.main;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicAdapter;
import com.app.music.fragment.SongListCallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.util.HashMap;

import listeners.ItemCallbacks;
import utils.FileSizeFormatter;

public final class ActionCallbackWrapper implements ItemCallbacks.OnItemClickListener, MusicAdapter.OnItemClickListener, AccessibilityViewCommand{
    /**
     * Set once by the constructor; its runtime type decides which of the three methods may be
     * called.
     */
    public final Object target;
    public ActionCallbackWrapper(Object target){
        super();
        this.target = target;
    }
    /**
     * MusicAdapter.OnItemClickListener.onItemClick
     */
    @Override
    public final void onItemClick(HashMap<String,Object> map , int position){
        com.app.music.fragment.SongListCallback listener = (com.app.music.fragment.SongListCallback)this.target;
        // The "rid" entry goes through String.valueOf, so a missing entry is passed on as the text
        // "null". requireActivity throws if the fragment is no longer attached.
        FileSizeFormatter.showInfo(listener.fragment.context, String.valueOf(map.get("rid")), (((MusicActivity)listener.fragment.requireActivity()).getBinding()).getRoot());
    }
    /**
     * AccessibilityViewCommand.perform
     */
    @Override
    public final boolean perform(View v,AccessibilityViewCommand.CommandArguments args){
        // Ignores v and args and replays a click on the drag handle through its accessibility
        // click action, returning whether the view handled it.
        return androidx.core.view.ViewCompat.performAccessibilityAction((BottomSheetDragHandleView)this.target,
                androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), null);
    }
    /**
     * ItemCallbacks.OnItemClickListener.onQueryTextSubmit
     */
    @Override
    public final boolean onQueryTextSubmit(String str){
        // Delegates to the static handler on GameSearchActivity, passing the activity held in
        // target along with the submitted text.
        return GameSearchActivity.onQuerySubmitted((GameSearchActivity)this.target, str);
    }
}
