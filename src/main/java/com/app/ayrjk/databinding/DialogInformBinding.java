/*
 * Binds the dialog_inform layout, whose root is a MaterialCardView containing a line view, an
 * image card with its image, title and subtitle text views, and three buttons. inflate creates the
 * tree and calls bind. Bind resolves the eight children in declaration order and builds the
 * binding only if every one exists. Otherwise it throws a NullPointerException that names the
 * first missing ID.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogInformBinding implements ViewBinding {

    /**
     * The card at the top of the layout; getRoot returns it typed as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Typed as a plain View, so any view class under the line ID is accepted and only View methods
     * are available through this field.
     */
    @NonNull
    public final View line;

    /**
     * Found below the root, so it is a nested card distinct from rootView.
     */
    @NonNull
    public final MaterialCardView imageCard;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    private DialogInformBinding(@NonNull MaterialCardView rootView, @NonNull View line, @NonNull MaterialCardView imageCard, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subTitle, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialButton button3) {
        this.rootView = rootView;
        this.line = line;
        this.imageCard = imageCard;
        this.image = image;
        this.title = title;
        this.subTitle = subTitle;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a card with no parent layout params, left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the card. If attachToParent is true, the addView below
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_inform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInformBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss. With line, image_card and image present but title
        // absent, id stays R.id.title and the last four lookups never run.
        missingId: {
            id = R.id.line;
            // The lookup skips the root and searches its children. A root that is not a ViewGroup
            // yields null here, so bind reports line.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.image_card;
            MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.sub_title;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // button1, button2 and button3 are checked in that order. If only button3 is missing,
            // the first seven lookups pass and the exception names button3.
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

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException
            // unless the passed view is a MaterialCardView.
            return new DialogInformBinding((MaterialCardView) rootView, line, imageCard, image, title, subTitle, button1, button2, button3);
        }
        // Converts the failing ID to its package:type/entry name, such as one ending in id/title
        // for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
