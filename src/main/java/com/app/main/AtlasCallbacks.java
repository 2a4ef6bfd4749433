/*
 * A single stateless adapter that serves as several small callbacks. It forwards item clicks to
 * AtlasActivity, notifies a player listener of the first rendered frame, supplies a one-element
 * extractor list, rejects every frame in the filter, and rebuilds track-picker settings from a
 * Bundle.
 */
package com.app.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.ayrjk.base.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

import mediaextract.StreamExtractor;

public final class AtlasCallbacks implements BaseAdapter.OnItemClickListener, playerutil.ListenerRegistry.Event, playercore.BundleConvertible.Factory, mediaextract.StreamExtractorFactory, metadata.TagDecoder.FrameFilter {
    /**
     * The int argument is ignored, so every instance behaves the same.
     */
    public AtlasCallbacks(int i) {
    }

    public final StreamExtractor[] createDecoders() {
        // A new one-element array is created on each call.
        return new StreamExtractor[]{new formatparse.FormatStreamExtractor()};
    }

    @Override
    public final void invoke(Object object) {
        ((playercore.PlaybackPlayer.Listener) object).onRenderedFirstFrame();
    }

    @Override
    public final void onItemClick(View view, Object object, int position) {
        // This is an unchecked cast, so items from the adapter must be HashMap<String, Object>.
        AtlasActivity.callOnItemClicked(view, (HashMap<String, Object>) object, position);
    }

    @Override
    public final boolean canHandle(int i, int i2, int i3, int i4, int i5) {
        // It returns false for every input, whatever the five values are.
        return false;
    }

    @Override
    public final StreamExtractor[] getDecoders(Uri uri, Map map) {
        // The uri and map are ignored, and the result is the same as createDecoders.
        return createDecoders();
    }

    @Override
    public final playercore.BundleConvertible createFromBundle(Bundle bundle) {
        trackselect.DefaultTrackPicker.Settings.Builder builder = new trackselect.DefaultTrackPicker.Settings.Builder(bundle);
        return new trackselect.DefaultTrackPicker.Settings(builder);
    }
}
