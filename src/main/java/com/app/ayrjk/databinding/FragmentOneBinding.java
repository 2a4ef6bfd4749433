/*
 * Binds the fragment_one layout, a LinearLayout root with ten children: a BannerViewPager, three
 * MaterialCardViews, a NoticeView, a RecyclerView and three text views, held in public fields.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves the children one
 * by one in alphabetical id order, from banner to title. It constructs the binding only if all ten
 * are found, so every field of an instance is non-null. Otherwise the first missing id is reported
 * in a NullPointerException.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

import widget.NoticeView;

public final class FragmentOneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final NoticeView gdtz;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters follow the same alphabetical order as the lookups in bind, its only caller.
     */
    private FragmentOneBinding(
            @NonNull LinearLayout rootView,
            @NonNull BannerViewPager banner,
            @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo,
            @NonNull NoticeView gdtz,
            @NonNull MaterialCardView iconCard,
            @NonNull RecyclerView rv,
            @NonNull MaterialCardView searchCard,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView text,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.banner = banner;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.gdtz = gdtz;
        this.iconCard = iconCard;
        this.rv = rv;
        this.searchCard = searchCard;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so it returns this layout's root instead of parent. The
        // manual addView requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks to the throw, with id naming that step. If both
        // search_card and text were missing, the search would stop at search_card, which comes
        // first, so only search_card appears in the message, and subtitle, text and title would
        // not be searched.
        missingId: {

            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.card_one;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.gdtz;
            NoticeView gdtz = ViewBindings.findChildViewById(rootView, id);
            if (gdtz == null) {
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

            id = R.id.search_card;
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentOneBinding((LinearLayout) rootView,
                    banner, cardOne, cardTwo, gdtz, iconCard, rv, searchCard, subtitle, text,
                    title);
        }
        // getResourceName converts the failed id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
