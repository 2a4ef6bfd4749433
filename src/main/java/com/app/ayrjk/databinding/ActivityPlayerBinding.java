/*
 * Wraps the activity_player layout, a FrameLayout root containing a single VideoView, and follows
 * the same inflate-then-bind path as the other bindings.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VideoView videoview;

    private ActivityPlayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached; the caller places getRoot() in a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.videoview;
            // There is only one lookup, so a failure always reports R.id.videoview.
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ActivityPlayerBinding((FrameLayout) rootView, videoview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException naming the videoview id instead of returning a binding with
        // a null player.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
