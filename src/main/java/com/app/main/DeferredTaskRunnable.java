/*
 * Runs one of several deferred actions chosen by `mode`, casting the stored target and argument to
 * the types that branch expects and forwarding to them. Modes 0 to 2 are single calls. Mode 3
 * copies duration and placeholder state from a media source into a pending request, notifies its
 * listener, then completes it. Any other mode synchronizes on a lock object and then hands it to a
 * callback's owner.
 */
package com.app.main;

import com.app.ayrjk.databinding.FragmentTwoBinding;
import com.app.music.fragment.TwoFragment;

import action.ActionHost;
import handler.ActionHandler;
import lock.LockObject;
import media.MediaSource;
import request.PendingRequest;
import request.ProgressListener;

public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DeferredTaskRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // A mode that doesn't fit the stored target and argument only fails when the cast runs,
        // with a ClassCastException, not at construction.
        switch (mode) {
            case 0:
                ((BuyerWelfareActivity) target).showSavedPath((String) argument);
                break;
            case 1:
                ((TwoFragment) target).setupViewPager((FragmentTwoBinding) argument);
                break;
            case 2:
                ((ActionHost.Callback) target).owner.handleBufferedData((String) argument);
                break;
            case 3:
                PendingRequest request = (PendingRequest) target;
                MediaSource mediaSource = (MediaSource) argument;
                // With no current source, the given source is stored as it is; otherwise the
                // request gets a Position built from the same long value the placeholder test
                // below compares the duration with.
                if (request.currentSource == null) {
                    request.source = mediaSource;
                } else {
                    request.source = new MediaSource.Position(-9223372036854775807L);
                }
                request.durationUs = mediaSource.getDurationUs();
                // A placeholder is used only when the request isn't prepared and the duration
                // equals that value. For example, prepared false with that duration gives
                // usePlaceholder true and priority 7; any other case gives priority 1.
                request.usePlaceholder = !request.prepared && mediaSource.getDurationUs() == -9223372036854775807L;
                request.priority = request.usePlaceholder ? 7 : 1;
                ((ProgressListener) request.listener).onUpdate(request.durationUs, mediaSource.isLive(), request.usePlaceholder);
                // The listener is told before this check, so a cancelled request still gets the
                // update but is never completed.
                if (request.isCancelled)
                    return;
                request.complete();
                break;
            default:
                ActionHandler.ActionCallback callback = (ActionHandler.ActionCallback) target;
                LockObject lock = (LockObject) argument;
                // Waits until the lock is free before dispatching
                synchronized (lock) {
                }
                callback.owner.dispatch(lock);
        }
    }
}
