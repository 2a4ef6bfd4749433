/*
 * Binds the activity_down layout, rooted in a FrameLayout, to seven typed view fields: back,
 * title, iconCard, rv, and a second group of switchLayout, switchCard and switchRv. The inflate
 * overloads create the tree and route it through bind, which resolves the children one by one in
 * declaration order and only then calls the private constructor. A layout missing any of the seven
 * IDs yields an exception instead of a partly filled binding.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDownBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FrameLayout switchLayout;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final RecyclerView switchRv;

    private ActivityDownBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView back,
            @NonNull AppCompatTextView title,
            @NonNull MaterialCardView iconCard,
            @NonNull RecyclerView rv,
            @NonNull FrameLayout switchLayout,
            @NonNull MaterialCardView switchCard,
            @NonNull RecyclerView switchRv) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.iconCard = iconCard;
        this.rv = rv;
        this.switchLayout = switchLayout;
        this.switchCard = switchCard;
        this.switchRv = switchRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself instead of
        // parent; when attachToParent is true the root is added afterwards, which needs parent to
        // be non-null.
        @NonNull View root = inflater.inflate(R.layout.activity_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, and a null result breaks out of this labeled
        // block to the throw below. A layout lacking only switch_card gets through the first five
        // lookups and fails with id = R.id.switch_card.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the children of rootView and their descendants, so the
            // root's own ID never satisfies one of these lookups.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.switch_layout;
            FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.switch_card;
            MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
            if (switchCard == null) {
                break missingId;
            }

            id = R.id.switch_rv;
            RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
            if (switchRv == null) {
                break missingId;
            }

            // Casting to FrameLayout assumes the layout root has that type; the constructor only
            // stores the references it is given.
            return new ActivityDownBinding((FrameLayout) rootView, back, title, iconCard, rv,
                    switchLayout, switchCard, switchRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
