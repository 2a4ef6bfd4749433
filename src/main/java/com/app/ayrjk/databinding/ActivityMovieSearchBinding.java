/*
 * Gives typed access to the activity_movie_search layout: a toolbar, a search text field, a
 * button, a tab strip and a ViewPager2 inside a LinearLayout root. Inflation goes through the
 * three-argument inflate, which hands the new root to bind. bind checks each view in turn and
 * constructs the binding only when all five exist.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMovieSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputEditText searchEdit;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityMovieSearchBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextInputEditText searchEdit,
            @NonNull MaterialButton button1,
            @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchEdit = searchEdit;
        this.button1 = button1;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the optional addView below is the only attachment; calling
        // with attachToParent true and a null parent throws at that call.
        View root = inflater.inflate(R.layout.activity_movie_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMovieSearchBinding bind(@NonNull View rootView) {
        int id;
        // The label marks the failure exit: each null result breaks here with id naming the
        // missing view, and success returns from inside the block, so the code after it runs only
        // on failure.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.search_edit;
            TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // viewpager is checked last, so it is reported only when the other four were all
            // found.
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Casting requires the layout root to be a LinearLayout.
            return new ActivityMovieSearchBinding((LinearLayout) rootView, toolbar, searchEdit, button1, tabs, viewpager);
        }
        // Resolves the id to its package:id/entry resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
