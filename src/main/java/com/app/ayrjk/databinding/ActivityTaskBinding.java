/*
 * Maps the activity_task layout onto typed fields: a LinearLayout root with two cards, a back
 * image, an image, name and content text views, two buttons, a search edit field and a
 * RecyclerView. Both inflate overloads end in bind. Bind looks up the ten children in declaration
 * order and stops at the first absent one. It throws a NullPointerException naming that ID, so a
 * binding is only ever constructed with every view present.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTaskBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the view handed to bind, not a copy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private, so instances come only from bind, and the null checks there cover every field.
     */
    private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView back, @NonNull MaterialCardView cardTwo, @NonNull AppCompatImageView img, @NonNull AppCompatTextView name, @NonNull AppCompatTextView content, @NonNull MaterialButton button, @NonNull AppCompatEditText searchEdit, @NonNull MaterialButton button1, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.back = back;
        this.cardTwo = cardTwo;
        this.img = img;
        this.name = name;
        this.content = content;
        this.button = button;
        this.searchEdit = searchEdit;
        this.button1 = button1;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent layout params that is not yet in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false. attachToParent only controls the manual addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the view about to be looked up. A failure therefore
        // leaves the right ID for the message: with card_one, back and card_two present but img
        // absent, id is R.id.img and the remaining six lookups are skipped.
        missingId: {
            id = R.id.card_one;
            // Lookups search below the root only. A root that is not a ViewGroup finds nothing, so
            // bind reports card_one.
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // name and content share the AppCompatTextView type and differ only by ID; swapping
            // the IDs in the layout would swap the fields without any error here.
            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.search_edit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only after all ten children were found. The cast needs the view passed to
            // bind to be a LinearLayout, or it throws ClassCastException.
            return new ActivityTaskBinding((LinearLayout) rootView, cardOne, back, cardTwo, img, name, content, button, searchEdit, button1, rv);
        }
        // Converts the failing numeric ID into a package:type/entry resource name, such as one
        // ending in id/img for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
