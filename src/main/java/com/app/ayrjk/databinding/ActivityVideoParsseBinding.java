/*
 * Gives typed access to the activity_video_parsse layout: a CoordinatorLayout root with two
 * MaterialToolbars, a text input layout with its edit text, a VideoView, a linear layout, two
 * buttons, a movies RecyclerView and a floating action button. The inflate overloads build the
 * tree and pass it to bind, the only caller of the private constructor. Bind requires all ten
 * children and checks them in declaration order. It either returns a binding whose fields are all
 * non-null or throws naming the first absent ID.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoParsseBinding implements ViewBinding {

    /**
     * Typed as CoordinatorLayout so getRoot can return it directly.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * A second MaterialToolbar, resolved through the ctl ID rather than toolbar, so the two fields
     * hold different views.
     */
    @NonNull
    public final MaterialToolbar ctl;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final VideoView videoview;

    /**
     * Found under R.id.layout, a layout ID, not the generic android.R.id.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * A RecyclerView found by ID only; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView moviesRv;

    @NonNull
    public final FloatingActionButton fab;

    private ActivityVideoParsseBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar ctl, @NonNull TextInputLayout textInputLayout1, @NonNull TextInputEditText textInputEditText, @NonNull VideoView videoview, @NonNull LinearLayout layout, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull RecyclerView moviesRv, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ctl = ctl;
        this.textInputLayout1 = textInputLayout1;
        this.textInputEditText = textInputEditText;
        this.videoview = videoview;
        this.layout = layout;
        this.button1 = button1;
        this.button2 = button2;
        this.moviesRv = moviesRv;
        this.fab = fab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false. attachToParent only decides whether the addView
        // below runs, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_parsse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoParsseBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that a break leaves the failing ID in place. For
        // example, with the first eight views present and movies_rv absent, id is R.id.movies_rv
        // and fab is never searched.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the root's descendants only. If the given view is not a
            // ViewGroup, every lookup misses and the first reported ID is toolbar.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ctl;
            MaterialToolbar ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.text_input_layout1;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout1 == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.videoview;
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.movies_rv;
            RecyclerView moviesRv = ViewBindings.findChildViewById(rootView, id);
            if (moviesRv == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // Runs once all ten views are found. A root that is not a CoordinatorLayout makes this
            // cast throw ClassCastException.
            return new ActivityVideoParsseBinding((CoordinatorLayout) rootView, toolbar, ctl, textInputLayout1, textInputEditText, videoview, layout, button1, button2, moviesRv, fab);
        }
        // getResourceName turns the int into package:type/entry form, ending in id/movies_rv in
        // the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
