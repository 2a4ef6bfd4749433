/*
 * Runs one of several deferred jobs, chosen by the action code, with target and arg cast to that
 * job's types. Code 0 starts an asynchronous request for an atlas path whose reply goes to
 * AtlasResultCallback. Code 3 delivers a player message on the current thread and always marks it
 * processed. The remaining codes set a cover image, load app lists, or dispatch a typed or named
 * event.
 */
package com.app.main;

import android.graphics.Bitmap;

import com.app.ayrjk.adapter.ShortVideoAdapter;
import com.app.ayrjk.databinding.FragmentTwoBinding;
import com.app.ayrjk.databinding.ItemShortVideoBinding;
import com.app.music.fragment.TwoFragment;

import config.ConfigLoader;

import http.RequestBuilder;

import typedevents.EventDispatcher;

public final class MultiTaskRunnable implements Runnable {

    public final int action;
    public final Object target;
    public final Object arg;
    public MultiTaskRunnable(int action, Object target, Object arg) {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void run() {
         switch (action) {
            case 0:
                  {
                         AtlasVideoListCallback owner = (AtlasVideoListCallback) target;
                         String path = (String) arg;
                         RequestBuilder builder = new RequestBuilder();
                         // The resolved URL comes from a fixed prefix plus the path with one
                         // substring removed; the raw path is still handed to the callback.
                         builder.url = ConfigLoader.resolve(AtlasVideoListCallback.stringDecrypt("2755494d") + path.replace(AtlasVideoListCallback.stringDecrypt("13"), ""));
                         // Returns once the request is queued; the reply arrives later through
                         // AtlasResultCallback.
                         builder.build().enqueue(new AtlasResultCallback(owner, path));
                         return;
                  }
            case 1:
                   ShortVideoAdapter.runSetCover((ItemShortVideoBinding) target, (Bitmap) arg);
             break;
            case 2:
                  {
                         ((TwoFragment) target).loadAppLists((FragmentTwoBinding) arg);
                  }
             break;
            case 3:
                  {
                       playermessage.InternalPlayer internal = (playermessage.InternalPlayer) target;
                       playermessage.PlayerMessage message = (playermessage.PlayerMessage) arg;
                       try {
                            // Taking and releasing the message's lock gives this thread a memory
                            // barrier with any thread that held it earlier, so the message's
                            // fields are seen as last written under that lock.
                            synchronized (message) {}
                            try {
                                 message.target.handleMessage(message.type, message.payload);
                            } finally {
                                 // Runs even when delivery throws, so a waiting sender is not left
                                 // blocked on a message that failed.
                                 message.markAsProcessed(true);
                            }
                            return;
                       } catch (playermessage.PlaybackException e) {
                            mediautil.MediaLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                            // A delivery failure is logged and rethrown unchecked, ending this
                            // runnable with an error.
                            throw new RuntimeException(e);
                       }
                  }
            case 4:
                  {
                       EventDispatcher.Event event = (EventDispatcher.Event) target;
                       ((EventDispatcher) arg).dispatch(event.type, event.payload);
                  }
             break;
            default:
                  {
                       // Any code above 4 lands here, so target must be a named-event holder and
                       // arg the event name.
                       namedevents.NamedEventDispatcher.Holder dispatcher = (namedevents.NamedEventDispatcher.Holder) target;
                       String name = (String) arg;
                       dispatcher.dispatcher.dispatch(name);
                 }
             break;
         }
    }
}
