/*
 * Binds the activity_qq_binding layout: a CoordinatorLayout root holding a
 * CollapsingToolbarLayout, a toolbar, a LinearLayout, an edit text, a text view, a copy button and
 * a floating action button. The inflate overloads inflate that layout and pass the root to bind,
 * which resolves the seven children in turn. The binding is built only when every one is found.
 * Unlike the other bindings here that have a toolbar, the lookup starts with ctl rather than
 * toolbar.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityQqBindingBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed here as CollapsingToolbarLayout, while ActivityNewsBinding reads R.id.ctl as a
     * MaterialToolbar.
     */
    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final AppCompatTextView textview;

    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final FloatingActionButton fab;

    private ActivityQqBindingBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout linear, @NonNull TextInputEditText textInputEditText1, @NonNull AppCompatTextView textview, @NonNull MaterialButton copy, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.toolbar = toolbar;
        this.linear = linear;
        this.textInputEditText1 = textInputEditText1;
        this.textview = textview;
        this.copy = copy;
        this.fab = fab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to derive layout params; the conditional addView does
        // the attaching and needs parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.activity_qq_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQqBindingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so a break leaves id on the first missing view;
        // with ctl present, a layout missing both toolbar and fab reports toolbar, since fab is
        // never reached.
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

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = R.id.textview;
            AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.copy;
            MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root must be a CoordinatorLayout or
            // the cast throws.
            return new ActivityQqBindingBinding((CoordinatorLayout) rootView, ctl, toolbar, linear, textInputEditText1, textview, copy, fab);
        }
        // The numeric id is mapped to its resource name, so the exception text identifies the
        // missing view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
