/*
 * Binds the item_image_vxat layout, a MaterialCardView holding an image and two text views,
 * content and name. The inflate overloads inflate the layout and pass the root to bind, which
 * checks content, image and name in that order and throws on the first one missing. A returned
 * binding therefore always has all three views set.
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

public final class ItemImageVxatBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    private ItemImageVxatBinding(
            @NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView content,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageVxatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageVxatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens by hand below, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_vxat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageVxatBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the ID being searched; for example, a
        // layout without image leaves id at R.id.image, and name is not searched.
        missingId: {

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            return new ItemImageVxatBinding((MaterialCardView) rootView, content, image, name);
        }
        // The numeric ID is turned into its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
