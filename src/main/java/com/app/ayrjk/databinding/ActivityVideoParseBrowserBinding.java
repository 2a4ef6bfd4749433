/*
 * Binds the activity_video_parse_browser layout: a CoordinatorLayout root holding a toolbar, a tip
 * layout with its hide image, and a LinearLayout named web. inflate builds the tree and calls
 * bind. Bind finds the four children in order and either constructs the binding or throws with the
 * name of the first missing ID.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityVideoParseBrowserBinding implements ViewBinding {

    /**
     * Returned unchanged by getRoot, typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final AppCompatImageView tipHide;

    /**
     * Despite its name this is a plain LinearLayout, since bind assigns the found view to that
     * type.
     */
    @NonNull
    public final LinearLayout web;

    private ActivityVideoParseBrowserBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout tipLayout, @NonNull AppCompatImageView tipHide, @NonNull LinearLayout web) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tipLayout = tipLayout;
        this.tipHide = tipHide;
        this.web = web;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is never attached by the inflater. With attachToParent true, addView below
        // attaches it and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
        int id;
        // If tip_layout is missing, id is R.id.tip_layout when the block breaks, and tip_hide and
        // web are never searched.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tip_hide;
            AppCompatImageView tipHide = ViewBindings.findChildViewById(rootView, id);
            if (tipHide == null) {
                break missingId;
            }

            id = R.id.web;
            LinearLayout web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the passed view is a CoordinatorLayout.
            return new ActivityVideoParseBrowserBinding((CoordinatorLayout) rootView, toolbar, tipLayout, tipHide, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the entry part of the resource name, such as id/tip_layout in the
        // example above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
