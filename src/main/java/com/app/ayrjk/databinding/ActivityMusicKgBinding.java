/*
 * Holds the views of the activity_music_kg layout: a CoordinatorLayout root with a toolbar, a text
 * input layout and its edit text, a RecyclerView, two LinearLayouts, a progress indicator, two
 * image views, two text views and a card. bind resolves all twelve child views one by one and
 * passes them, together with the root, to the private constructor; inflate creates the layout and
 * delegates to bind. A missing view aborts the whole binding with an exception naming its id.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMusicKgBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final RecyclerView rv;

    /**
     * bottom and playLayout are both LinearLayout, so only their ids, R.id.bottom and
     * R.id.play_layout, tell them apart.
     */
    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final LinearLayout playLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView nameOne;

    @NonNull
    public final AppCompatTextView nameTwo;

    @NonNull
    public final MaterialCardView playCard;

    /**
     * play and icon share the AppCompatImageView type and are resolved from R.id.play and
     * R.id.icon respectively.
     */
    @NonNull
    public final AppCompatImageView play;

    /**
     * The constructor only stores references; every argument is checked for null in bind before it
     * is called.
     */
    private ActivityMusicKgBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout textInputLayout1, @NonNull TextInputEditText textInputEditText1, @NonNull RecyclerView rv, @NonNull LinearLayout bottom, @NonNull LinearProgressIndicator progressBar, @NonNull LinearLayout playLayout, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView nameOne, @NonNull AppCompatTextView nameTwo, @NonNull MaterialCardView playCard, @NonNull AppCompatImageView play) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textInputLayout1 = textInputLayout1;
        this.textInputEditText1 = textInputEditText1;
        this.rv = rv;
        this.bottom = bottom;
        this.progressBar = progressBar;
        this.playLayout = playLayout;
        this.icon = icon;
        this.nameOne = nameOne;
        this.nameTwo = nameTwo;
        this.playCard = playCard;
        this.play = play;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; the explicit addView does
        // the attaching, and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicKgBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id pointing at the missing view; with
        // twelve lookups, the one reported is the earliest absent in this order, so a layout
        // lacking both progress_bar and play reports progress_bar.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.text_input_layout1;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout1 == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // findChildViewById is generic, so a view that exists under this id but is not a
            // LinearProgressIndicator fails with ClassCastException on this assignment instead of
            // reaching the missing-id path.
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.play_layout;
            LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name_one;
            AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
            if (nameOne == null) {
                break missingId;
            }

            id = R.id.name_two;
            AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
            if (nameTwo == null) {
                break missingId;
            }

            id = R.id.play_card;
            MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = R.id.play;
            AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast needs a CoordinatorLayout
            // root.
            return new ActivityMusicKgBinding((CoordinatorLayout) rootView, toolbar, textInputLayout1, textInputEditText1, rv, bottom, progressBar, playLayout, icon, nameOne, nameTwo, playCard, play);
        }
        // The resource name replaces the raw integer id in the message, which ends in id/play when
        // the play image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
