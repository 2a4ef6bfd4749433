/*
 * Connects the fragment_four layout to typed fields: a LinearLayout root with two text views, a
 * MaterialCardView and six MaterialButtons. inflate creates the views and hands the root to bind.
 * bind resolves the nine children by id in a fixed order, from title to clear. It returns a
 * binding only after every lookup succeeds, so each public field of an instance is non-null. A
 * missing view ends bind with a NullPointerException that carries that view's resource name.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFourBinding implements ViewBinding {

    /**
     * Returned by getRoot; kept private, while the child views are public.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final MaterialButton itemOne;

    @NonNull
    public final MaterialButton itemTwo;

    @NonNull
    public final MaterialButton itemThree;

    @NonNull
    public final MaterialButton itemFour;

    @NonNull
    public final MaterialButton share;

    @NonNull
    public final MaterialButton clear;

    /**
     * Parameter order matches the lookup order in bind, which is the constructor's only caller.
     */
    private FragmentFourBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle,
            @NonNull MaterialCardView iconCard,
            @NonNull MaterialButton itemOne,
            @NonNull MaterialButton itemTwo,
            @NonNull MaterialButton itemThree,
            @NonNull MaterialButton itemFour,
            @NonNull MaterialButton share,
            @NonNull MaterialButton clear) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.iconCard = iconCard;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.share = share;
        this.clear = clear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFourBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means inflate returns this layout's root instead of parent, which is the
        // view bind expects. The @NonNull on the local only documents that inflate returns a view.
        @NonNull View root = inflater.inflate(R.layout.fragment_four, parent, false);
        // Attaching is done here by hand; attachToParent true requires a non-null parent, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFourBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view that was not
        // found. With item_three missing, for example, title through item_two have been found,
        // item_four, share and clear are never searched, and the exception names item_three.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }


            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }


            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }


            id = R.id.item_one;
            MaterialButton itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }


            id = R.id.item_two;
            MaterialButton itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }


            id = R.id.item_three;
            MaterialButton itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }


            id = R.id.item_four;
            MaterialButton itemFour = ViewBindings.findChildViewById(rootView, id);
            if (itemFour == null) {
                break missingId;
            }


            id = R.id.share;
            MaterialButton share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }


            id = R.id.clear;
            MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new FragmentFourBinding((LinearLayout) rootView, title, subtitle, iconCard,
                    itemOne, itemTwo, itemThree, itemFour, share, clear);
        }
        // getResourceName turns the stored id into its package:type/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
