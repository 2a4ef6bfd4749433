/*
 * Binds the activity_game_search layout, rooted in a CoordinatorLayout, to six views: a
 * CollapsingToolbarLayout, a MaterialToolbar, a TextInputLayout with its TextInputEditText, a
 * RecyclerView and a FloatingActionButton. Both inflate overloads end in bind, which resolves the
 * children in that order and calls the private constructor only when every one was found. A
 * binding therefore never holds a null view; a missing one surfaces as an exception from bind.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityGameSearchBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private ActivityGameSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout textInputLayout1, @NonNull TextInputEditText textInputEditText1, @NonNull RecyclerView rv, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.toolbar = toolbar;
        this.textInputLayout1 = textInputLayout1;
        this.textInputEditText1 = textInputEditText1;
        this.rv = rv;
        this.fab = fab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate hand back the layout root instead of parent; addView
        // then attaches it when requested, which fails unless parent is non-null.
        View root = inflater.inflate(R.layout.activity_game_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so at a break it holds the first ID not found. If
        // text_input_edit_text1 is missing, the block exits with id = R.id.text_input_edit_text1
        // after ctl, toolbar and text_input_layout1 were found, and rv and fab are skipped.
        missingId: {
            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.text_input_layout1;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout1 == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            return new ActivityGameSearchBinding((CoordinatorLayout) rootView, ctl, toolbar, textInputLayout1, textInputEditText1, rv, fab);
        }
        // getResourceName gives the ID's full resource name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
