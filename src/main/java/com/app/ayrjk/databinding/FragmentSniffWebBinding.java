/*
 * Wraps the fragment_sniff_web layout, whose root is a single FrameLayout, in a binding; both
 * inflate overloads end in bind, and no child is looked up.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;

public final class FragmentSniffWebBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, offered to callers under the name layout.
     */
    @NonNull
    public final FrameLayout layout;

    private FragmentSniffWebBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent only for layout params; it is added to the parent on the
        // next lines only when attachToParent is true, which then needs parent non-null.
        View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSniffWebBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout layout = (FrameLayout) rootView;
        return new FragmentSniffWebBinding(layout, layout);
    }
}
