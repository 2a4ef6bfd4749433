/*
 * One class serves several callback interfaces, and the kind field selects the behaviour where it
 * matters. Item clicks go to the task or wall-fragment handlers, get builds a named HandlerThread,
 * and bundles are turned back into request info or video dimensions. Extractor creation returns a
 * single container extractor.
 */
package com.app.main;

import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;

import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.HcWallFragment;

import java.util.HashMap;
import java.util.Map;

import extractor.StreamExtractor;

import containers.ContainerExtractor;

public final class MediaComponentFactory implements BaseAdapter.OnItemClickListener, player.BundleConvertible.Factory, extractor.ExtractorProvider, supply.ValueSupplier, components.ComponentMarker {

    public final int kind;

    public MediaComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View v, Object any, int position) {
        //noinspection EnhancedSwitchMigration
        switch (this.kind) {

            case 0:
                TaskActivity.onTaskItemClick(v, (HashMap<String, Object>) any, position);
                return;

            case 1:
                HcWallFragment.onItemClick(v, (HashMap<String, Object>) any, position);
                return;

            default:
                final HashMap<String, Object> value = (HashMap<String, Object>) any;
        }
    }

    @Override
    public Object get() {
        //noinspection UnnecessaryLocalVariable
        final HandlerThread value = new HandlerThread(strings.StringHelper.combine(this.kind, "ExoPlayer:MediaCodecQueueingThread:"));
        return value;
    }

    @Override
    public StreamExtractor[] createExtractors(Uri uri, Map map) {
        // The URI and header map are ignored; every call gets a fresh array from buildExtractors.
        return this.buildExtractors();
    }

    @Override
    public player.BundleConvertible createFromBundle(Bundle bundle) {
        player.BundleConvertible result;
        switch (this.kind) {

            case 3:
                final player.MediaEntry.RequestInfo.Builder builder = new player.MediaEntry.RequestInfo.Builder();
                final player.MediaEntry.RequestInfo empty = player.MediaEntry.RequestInfo.EMPTY;
                // Bundle keys are field indices written in base 36, so 0, 1 and 2 give the keys
                // "0", "1" and "2"; the video dimensions below use the same scheme.
                builder.mediaUri = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                builder.label = bundle.getString(Integer.toString(1, 36));
                bundle.getBundle(Integer.toString(2, 36));
                result = new player.MediaEntry.RequestInfo(builder);
                break;

            default:
                final int width = bundle.getInt(Integer.toString(0, 36), 0);
                final int height = bundle.getInt(Integer.toString(1, 36), 0);
                final int rotationDegrees = bundle.getInt(Integer.toString(2, 36), 0);
                // Missing keys fall back to 0 for width, height and rotation and to 1.0 for the
                // pixel ratio, so an empty bundle yields a zero-size video with square pixels.
                final float pixelWidthHeightRatio = bundle.getFloat(Integer.toString(3, 36), 1.0F);
                result = new video.VideoDimensions(width, height, rotationDegrees, pixelWidthHeightRatio);
        }

        return result;
    }

    public StreamExtractor[] buildExtractors() {
        //noinspection UnnecessaryLocalVariable
        final StreamExtractor[] value = new StreamExtractor[]{new ContainerExtractor()};
        return value;
    }
}
