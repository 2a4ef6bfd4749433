/*
 * View binding for the activity_atlas layout, whose root is a CoordinatorLayout. It holds five
 * required children, including the rv list and the fab button. bind finds each one by id and
 * throws NullPointerException naming the first absent id, so callers only ever get a binding with
 * every field set.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAtlasBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FloatingActionButton fab;

    private ActivityAtlasBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView back, @NonNull MaterialCardView cardTwo, @NonNull RecyclerView rv, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.back = back;
        this.cardTwo = cardTwo;
        this.rv = rv;
        this.fab = fab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root for bind. When asked, the
        // root is added to the parent right after.
        View root = inflater.inflate(R.layout.activity_atlas, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAtlasBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so breaking out of this block leaves id holding the
        // first view not found.
        missingId: {
            id = R.id.card_one;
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

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The fab is looked up last, so it is reported only if every earlier view was found.
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a layout with another root type throws
            // ClassCastException here.
            return new ActivityAtlasBinding((CoordinatorLayout) rootView, cardOne, back, cardTwo, rv, fab);
        }
        // The resource name comes from the root's resources and gives the missing view's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
