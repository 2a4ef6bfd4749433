/*
 * A dismiss listener that either tells MusicKgActivity its player dialog closed (kind 0) or, for
 * any other kind, resets the media player of the MusicTwoFragment it reaches and removes that
 * fragment's pending runnable from its handler.
 */
package com.app.main;

import android.content.DialogInterface;

import com.app.music.fragment.MusicPlayDialogCallback;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.MusicTwoRequestCallback;

public final class DismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
      switch (kind) {
         case 0:
            MusicKgActivity.onPlayerDialogDismiss((MusicKgActivity)target, dialogInterface);
            break;
         default:
            // With any kind other than 0, target has to be a MusicPlayDialogCallback, and the
            // fragment is reached through its outerListener.
            MusicTwoRequestCallback outerListener = ((MusicPlayDialogCallback)target).outerListener;
            MusicTwoFragment.getMediaPlayer(outerListener.fragment).reset();
            MusicTwoFragment fragment = outerListener.fragment;
            // Removing the runnable stops it from being re-posted after the player has been reset.
            MusicTwoFragment.getHandler(fragment).removeCallbacks(MusicTwoFragment.getRunnable(fragment));
            break;
      }
   }

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
