/*
 * A Runnable whose kind value picks what it does with target and payload. It can set a bitmap on
 * an image view, install a game grid adapter with a transition, or pass an exception to a playback
 * or render listener. Each branch casts both fields, so the constructor arguments must match the
 * kind.
 */
package com.app.main;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.GameAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.FragmentMovieBinding;
import com.app.music.fragment.GameFragment;
import com.app.music.fragment.GameRefreshCallback;

import playbackevents.PlaybackEventListener;
import renderevents.RenderEventListener;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
      switch (kind) {
         case 0 :
            {
               BuyerWelfareImageTarget imageTarget = (BuyerWelfareImageTarget)target;
               Bitmap bitmap = (android.graphics.Bitmap)payload;
               // payload is the Bitmap, and it is shown in the owner's binding image view.
               imageTarget.owner.binding.img.setImageBitmap(bitmap);
               return;
            }
         case 1 :
            {
               GameRefreshCallback callback = (GameRefreshCallback)target;
               com.app.ayrjk.databinding.FragmentMovieBinding binding = (FragmentMovieBinding)payload;
               // A fresh adapter is built from the fragment's current list each time this runs.
               com.app.ayrjk.base.BaseAdapter adapter = new com.app.ayrjk.adapter.GameAdapter(GameFragment.getListMap(callback.fragment));
               // Kind 3 is passed, so the ResultClickListener routes clicks back to this
               // GameRefreshCallback.
               adapter.setOnItemClickListener(new ResultClickListener(3, callback));
               // The transition is started before the layout manager and adapter change, so
               // AutoTransition animates that change.
               TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
               // This sets up three vertical columns in a staggered grid.
               binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
               binding.rv.setAdapter(adapter);
               return;
            }
         case 2 :
            {
               PlaybackEventListener.Dispatcher dispatcher = (PlaybackEventListener.Dispatcher)target;
               Exception e = (Exception)payload;
               dispatcher.listener.reportError(e);
               return;
            }
         default :
            {
               // Kind 3, and any kind above 2, treats target as a render dispatcher and payload as
               // the exception.
               RenderEventListener.Dispatcher dispatcher = (RenderEventListener.Dispatcher)target;
               Exception e = (Exception)payload;
               dispatcher.listener.notifyError(e);
               return;
            }
      }
   }

    public DispatchRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
