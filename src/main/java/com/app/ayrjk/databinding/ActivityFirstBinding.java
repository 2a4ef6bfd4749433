/*
 * Binds the activity_first layout, a LinearLayout root with two MaterialCardView cards, name and
 * date text views, an image and materialbutton1. inflate produces the tree and passes it to bind,
 * which checks each of the six children by ID before building the instance through the private
 * constructor. getRoot returns the LinearLayout root, and the public final fields give direct
 * access to the children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFirstBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialButton materialbutton1;

    private ActivityFirstBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne, @NonNull AppCompatTextView name, @NonNull AppCompatTextView date, @NonNull MaterialCardView cardTwo, @NonNull AppCompatImageView image, @NonNull MaterialButton materialbutton1) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.name = name;
        this.date = date;
        this.cardTwo = cardTwo;
        this.image = image;
        this.materialbutton1 = materialbutton1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so root is always the layout's
        // own LinearLayout; attaching, when asked for, is a separate addView that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block holds the lookups; each null result breaks out with id still set to
        // the ID just searched, so a missing date view exits with id = R.id.date and skips
        // card_two, image and materialbutton1.
        missingId: {
            id = R.id.card_one;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.materialbutton1;
            MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
            if (materialbutton1 == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null views.
            return new ActivityFirstBinding((LinearLayout) rootView, cardOne, name, date, cardTwo, image, materialbutton1);
        }
        // getResourceName maps the ID back to its name for the message; the exception thrown is a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
