/*
 * View binding for the activity_browser layout, whose root is a FrameLayout. It holds eleven
 * required children: two header cards with back, title and refresh views, a LinearLayout named
 * scroll, and a switch area with its own card and RecyclerView. inflate builds the layout, and
 * bind resolves each child by id in a fixed order. The first absent id ends the bind with
 * NullPointerException naming it.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityBrowserBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView refreshImg;

    @NonNull
    public final AppCompatTextView refreshText;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final LinearLayout scroll;

    @NonNull
    public final FrameLayout switchLayout;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final RecyclerView switchRv;

    /**
     * Private, so a binding exists only after bind has found all eleven views.
     */
    private ActivityBrowserBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView back, @NonNull AppCompatTextView title, @NonNull AppCompatImageView refreshImg, @NonNull AppCompatTextView refreshText, @NonNull MaterialCardView iconCard, @NonNull MaterialCardView cardTwo, @NonNull LinearLayout scroll, @NonNull FrameLayout switchLayout, @NonNull MaterialCardView switchCard, @NonNull RecyclerView switchRv) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.back = back;
        this.title = title;
        this.refreshImg = refreshImg;
        this.refreshText = refreshText;
        this.iconCard = iconCard;
        this.cardTwo = cardTwo;
        this.scroll = scroll;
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
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout root that bind
        // expects. Attaching, when requested, is done by hand after.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so leaving the block early keeps the id of the view
        // that was not found. For example, if title exists but refresh_img does not, the message
        // names refresh_img.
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

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.refresh_img;
            AppCompatImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
            if (refreshImg == null) {
                break missingId;
            }

            id = R.id.refresh_text;
            AppCompatTextView refreshText = ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            // scroll is declared as a LinearLayout; a view of another type under this id throws
            // ClassCastException during the lookup.
            id = R.id.scroll;
            LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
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

            // The switch list is the last lookup, so it is checked only after every earlier view
            // was found.
            id = R.id.switch_rv;
            RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
            if (switchRv == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ActivityBrowserBinding((FrameLayout) rootView, cardOne, back, title, refreshImg, refreshText, iconCard, cardTwo, scroll, switchLayout, switchCard, switchRv);
        }
        // getResourceName gives the missing view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
