/*
 * Binds the item_app_manager layout, a MaterialCardView root holding an image, three text views
 * and a LabelView, to typed fields. The inflate overloads take an optional parent for layout
 * params and pass the result to bind. bind finds the five children by id in a fixed order and
 * either returns a complete binding or throws for the first one it cannot find.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

import widget.LabelView;

public final class ItemAppManagerBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView imageview1;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView size;

    /**
     * LabelView comes from the widget package rather than from AndroidX or Material.
     */
    @NonNull
    public final LabelView st;

    private ItemAppManagerBinding(
            @NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView content,
            @NonNull AppCompatImageView imageview1,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView size,
            @NonNull LabelView st) {
        this.rootView = rootView;
        this.content = content;
        this.imageview1 = imageview1;
        this.name = name;
        this.size = size;
        this.st = st;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand below, so the parent here only shapes layout params;
        // with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_app_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppManagerBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the throw after the block reports the one that
        // failed.
        int id;
        missingId: {

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                // A null result jumps straight to the throw; the order content, imageview1, name,
                // size, st decides which id is reported when several are absent.
                break missingId;
            }

            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.st;
            LabelView st = ViewBindings.findChildViewById(rootView, id);
            if (st == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of another type throws
            // ClassCastException after the five lookups.
            return new ItemAppManagerBinding((MaterialCardView) rootView,
                    content, imageview1, name, size, st);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
