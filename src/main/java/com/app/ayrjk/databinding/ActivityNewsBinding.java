/*
 * Binds the activity_news layout, a CoordinatorLayout holding two MaterialToolbar views, an image
 * view, a MaterialButtonToggleGroup and two LinearLayouts. inflate produces the layout and bind
 * looks up the six children in field order. The binding is constructed only when each child is
 * present; otherwise bind throws with the missing id's name.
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
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityNewsBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Here the view under R.id.ctl is a MaterialToolbar, whereas ActivityQqBindingBinding binds
     * the same id as a CollapsingToolbarLayout; each layout decides the type on its own.
     */
    @NonNull
    public final MaterialToolbar ctl;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialButtonToggleGroup toggle;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    private ActivityNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar ctl, @NonNull AppCompatImageView image, @NonNull MaterialButtonToggleGroup toggle, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ctl = ctl;
        this.image = image;
        this.toggle = toggle;
        this.linear1 = linear1;
        this.linear2 = linear2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of the block; the code after it, reachable only that way,
        // reports the id last assigned.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ctl;
            // toolbar and ctl are both MaterialToolbar, so only the ids R.id.toolbar and R.id.ctl
            // keep the two fields apart.
            MaterialToolbar ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.toggle;
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
            if (linear2 == null) {
                break missingId;
            }

            // The root cast requires a CoordinatorLayout.
            return new ActivityNewsBinding((CoordinatorLayout) rootView, toolbar, ctl, image, toggle, linear1, linear2);
        }
        // Converts id into its full resource name, so the message reads like package:id/toggle
        // when the toggle group is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
