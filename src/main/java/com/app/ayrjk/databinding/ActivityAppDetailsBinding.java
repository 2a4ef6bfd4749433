/*
 * View binding for the activity_app_details layout, whose root is a LinearLayout. It holds
 * fourteen required children, among them the rv list, the webview and the download button. inflate
 * builds the layout, and bind resolves every child by id in a fixed order. A single absent id
 * fails the whole bind with NullPointerException, so the constructor only ever receives found
 * views.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAppDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView hot;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatImageView infoImage;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final WebView webview;

    @NonNull
    public final MaterialCardView bottom;

    @NonNull
    public final MaterialButton download;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityAppDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView back, @NonNull AppCompatTextView name, @NonNull MaterialCardView cardTwo, @NonNull AppCompatImageView image, @NonNull AppCompatTextView size, @NonNull AppCompatTextView hot, @NonNull AppCompatTextView info, @NonNull AppCompatImageView infoImage, @NonNull AppCompatTextView content, @NonNull RecyclerView rv, @NonNull WebView webview, @NonNull MaterialCardView bottom, @NonNull MaterialButton download) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.back = back;
        this.name = name;
        this.cardTwo = cardTwo;
        this.image = image;
        this.size = size;
        this.hot = hot;
        this.info = info;
        this.infoImage = infoImage;
        this.content = content;
        this.rv = rv;
        this.webview = webview;
        this.bottom = bottom;
        this.download = download;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root, which bind
        // needs. Attaching, when requested, is done separately below.
        View root = inflater.inflate(R.layout.activity_app_details, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the view being looked up. Breaking out of the labelled
        // block therefore leaves id naming the first child that was not found.
        missingId: {
            // Lookups run in this order. For example, if name and image are both absent, only name
            // is reported, because the search stops at the first miss.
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

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.hot;
            AppCompatTextView hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.info;
            AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info_image;
            AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The list view is required like every other child; a layout without it fails here.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.bottom;
            MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.download;
            MaterialButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityAppDetailsBinding((LinearLayout) rootView, cardOne, back, name, cardTwo, image, size, hot, info, infoImage, content, rv, webview, bottom, download);
        }
        // Only the first missing id reaches the message; any later absent views go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
