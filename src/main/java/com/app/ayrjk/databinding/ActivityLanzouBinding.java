/*
 * Binds the activity_lanzou layout, a LinearLayout root with two MaterialCardView cards, a back
 * image, a TabLayout named tabs and a ViewPager2. inflate builds the tree and calls bind, which
 * looks up those five children in order and passes them to the private constructor; bind throws as
 * soon as one is absent. The fields are final and set once, in that constructor.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLanzouBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityLanzouBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView back, @NonNull MaterialCardView cardTwo, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.back = back;
        this.cardTwo = cardTwo;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's LinearLayout root, not parent, because attachToRoot is false; a
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_lanzou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanzouBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null, leaving its ID in id; a
        // layout without card_two fails with id = R.id.card_two even if tabs or viewpager are
        // missing too.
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

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityLanzouBinding((LinearLayout) rootView, cardOne, back, cardTwo, tabs, viewpager);
        }
        // The ID is rendered as its resource name in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
