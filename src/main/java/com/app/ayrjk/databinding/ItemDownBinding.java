/*
 * Binds the item_down layout, a MaterialCardView root holding a button, an icon card with an
 * image, name, size and speed texts and a linear progress indicator, to typed fields. Both inflate
 * overloads inflate the layout and call bind. bind casts the root first, then resolves six
 * children by id in order, returning a full binding or throwing for the first id it cannot find.
 * The root is exposed twice, through getRoot() and as cardview.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDownBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Not looked up by id: bind stores the cast root here, so cardview and getRoot() return the
     * same object.
     */
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView fileSize;

    /**
     * A card nested inside the root, distinct from cardview.
     */
    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView imageview1;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView speed;

    private ItemDownBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView fileSize,
            @NonNull MaterialCardView iconCard,
            @NonNull AppCompatImageView imageview1,
            @NonNull AppCompatTextView name,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull AppCompatTextView speed) {
        this.rootView = rootView;
        this.button = button;
        this.cardview = cardview;
        this.fileSize = fileSize;
        this.iconCard = iconCard;
        this.imageview1 = imageview1;
        this.name = name;
        this.progressBar = progressBar;
        this.speed = speed;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is not attached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens next when requested,
        // and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a MaterialCardView throws
            // ClassCastException instead of the missing-view error.
            MaterialCardView cardview = (MaterialCardView) rootView;

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                // Any null lookup breaks to the throw; for example, with progress_bar and speed
                // both absent, five lookups succeed, speed is never tried and the message names
                // progress_bar.
                break missingId;
            }

            id = R.id.file_size;
            AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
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

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.speed;
            AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // cardview appears twice because it fills both rootView and the cardview field.
            return new ItemDownBinding(cardview,
                    button, cardview, fileSize, iconCard, imageview1, name, progressBar, speed);
        }
        // id still holds the failed lookup, and getResourceName gives its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
