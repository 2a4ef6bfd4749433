/*
 * Defers one of several small tasks as a Runnable. The constructor captures an integer selector
 * and two objects, and run casts them to the types that selector expects, so the creator must pair
 * them correctly. Case 0 builds and enqueues an HTTP request for a short-video URL. Case 1 folds a
 * player update into the shared PlayerState and applies it once the pending count is zero. Case 2
 * delivers event data to a request's holder, and any other value reports a download error to a
 * listener.
 */
package com.app.main;

import java.util.Arrays;
import java.util.List;

import config.ConfigLoader;

import download.DownloadErrorListener;

import events.EventSource;

import http.HttpRequest;

import model.EventData;

import player.MediaTimeline;
import player.PlayerInternal;
import player.PlayerState;
import player.PlayerStateHolder;
import player.PlaylistTimeline;

import source.PeriodKey;

import util.Checks;

/**
 * Runnable holding two captured objects; {@code run()} executes the task selected by {@code kind}.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public RunnableDispatcher(final int kind, final Object arg1, final Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ShortVideoUrlListCallback o = (ShortVideoUrlListCallback) arg1;
                final String videoUrl = (String) arg2;
                HttpRequest request = new HttpRequest();
                // The path is a decrypted prefix plus the video URL with every match of a
                // decrypted substring removed. String.replace removes all matches, not just the
                // first.
                request.url = ConfigLoader.buildUrl(ShortVideoUrlListCallback.decryptString("0b283430") + videoUrl.replace(ShortVideoUrlListCallback.decryptString("3f"), ""));
                // The call runs asynchronously. Its result goes to ArrayResultCallback along with
                // the same callback and the unmodified URL.
                request.getCall().enqueue(new ArrayResultCallback(o, videoUrl));
                break;
            }
            case 1: {
                // Applies a player-state update once all pending acknowledgements have arrived.
                final PlayerState playerState = (PlayerState) arg1;
                final PlayerInternal.Update update = (PlayerInternal.Update) arg2;
                // Several updates can arrive before any is applied. For example, with pending at 3
                // and delta at 2, pending becomes 1 and nothing is applied yet.
                playerState.pending -= update.delta;
                // A reset replaces the stored state and sets hasPending, which later makes the
                // applying run check for a position discontinuity.
                if (update.reset) {
                    playerState.state = update.state;
                    playerState.hasPending = true;
                }
                if (update.hasRepeat) {
                    playerState.repeat = update.repeat;
                }
                if (playerState.pending == 0) {
                    final MediaTimeline timeline = update.holder.timeline;
                    // Going from a non-empty timeline to an empty one resets the current index to
                    // -1 and the position to 0.
                    if (!playerState.timelineHolder.timeline.isEmpty() && timeline.isEmpty()) {
                        playerState.currentIndex = -1;
                        playerState.position = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List timelines = Arrays.asList(((PlaylistTimeline) timeline).periods);
                        // The timeline's periods must match the state's entries one to one, or
                        // checkArgument throws; each entry then takes the period at its index.
                        Checks.checkArgument(timelines.size() == playerState.periods.size());
                        for (int j = 0; j < timelines.size(); ++j) {
                            ((PlayerState.Entry) playerState.periods.get(j)).holder = (MediaTimeline) timelines.get(j);
                        }
                    }
                    // This equals Long.MIN_VALUE + 1 and is passed on unchanged when no position
                    // is derived below.
                    long position = -9223372036854775807L;
                    boolean positionDiscontinuity;
                    if (playerState.hasPending) {
                        // A discontinuity is any change of period key or position from the held
                        // holder. A same key with position 1,000,000 against 2,000,000 still
                        // counts.
                        positionDiscontinuity = !update.holder.holder.equals(playerState.timelineHolder.holder) || update.holder.position != playerState.timelineHolder.currentPosition;
                        if (positionDiscontinuity) {
                            // For an ad period or an empty timeline, the raw period position is
                            // used without the window offset.
                            if (!timeline.isEmpty() && !update.holder.holder.isAd()) {
                                final PlayerStateHolder holder = update.holder;
                                final PeriodKey periodKey = holder.holder;
                                final long periodPositionUs = holder.position;
                                timeline.getPeriodByUid(periodKey.key, playerState.window);
                                // The period's offset within its window is added to the period
                                // position, e.g. 2,000,000 + 500,000 = 2,500,000.
                                position = periodPositionUs + playerState.window.positionInWindowUs;
                            }
                            else {
                                position = update.holder.position;
                            }
                        }
                    }
                    else {
                        position = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // The flag is cleared before applying, so the next batch of updates starts
                    // without a pending reset.
                    playerState.hasPending = false;
                    // The repeat value comes from the state, so a value set by an earlier update
                    // with hasRepeat carries over.
                    playerState.applyUpdate(update.holder, 1, playerState.repeat, false, positionDiscontinuity, playerState.state, position, -1);
                }
                break;
            }
            case 2: {
                final EventSource.Request request = (EventSource.Request) arg1;
                final EventData eventData = (EventData) arg2;
                // The event data is delivered to the holder of the captured request.
                request.holder.deliver(eventData);
                break;
            }
            default: {
                // Here arg1 is the error info and arg2 the listener, and its error and message are
                // passed on unchanged.
                final DownloadErrorListener.DownloadErrorInfo info = (DownloadErrorListener.DownloadErrorInfo) arg1;
                ((DownloadErrorListener) arg2).onError(info.error, info.message);
                break;
            }
        }
    }
}
