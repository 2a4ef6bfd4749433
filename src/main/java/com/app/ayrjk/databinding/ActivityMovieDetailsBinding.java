/*
 * Binds the activity_movie_details layout: under a LinearLayout root it exposes a toolbar, an
 * image view, four text views (name, remarks, pubdate, content) and a RecyclerView, each as a
 * public final field. The inflate overloads build the layout and defer to bind. bind resolves the
 * seven views in declaration order and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMovieDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView remarks;

    @NonNull
    public final AppCompatTextView pubdate;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final RecyclerView rv;

    private ActivityMovieDetailsBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView remarks,
            @NonNull AppCompatTextView pubdate,
            @NonNull AppCompatTextView content,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.image = image;
        this.name = name;
        this.remarks = remarks;
        this.pubdate = pubdate;
        this.content = content;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attachment; the caller adds getRoot() to
        // a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when present, is still passed to the inflater so the root can get layout
        // params suited to it, even though attachment is left to the branch below.
        View root = inflater.inflate(R.layout.activity_movie_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on break, it identifies the missing view;
        // if remarks and rv are both absent, only remarks is reported, because the lookups stop
        // there.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.remarks;
            AppCompatTextView remarks = ViewBindings.findChildViewById(rootView, id);
            if (remarks == null) {
                break missingId;
            }

            id = R.id.pubdate;
            AppCompatTextView pubdate = ViewBindings.findChildViewById(rootView, id);
            if (pubdate == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMovieDetailsBinding((LinearLayout) rootView, toolbar, image, name, remarks, pubdate, content, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned, so callers never receive a
        // partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
