/*
 * Binds the dialog_permission layout, a LinearLayout root holding a Lottie animation view, two
 * text views and two buttons, to public fields. Callers reach bind either through inflate or
 * directly with an inflated root. bind searches for the five children in declaration order and
 * stops at the first one that is missing, reporting it by resource name. A returned binding
 * therefore always has every field filled.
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
import com.airbnb.lottie.LottieAnimationView;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPermissionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * Reached only through bind, after all five views were found.
     */
    private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subTitle, @NonNull MaterialButton button1, @NonNull MaterialButton button2) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.title = title;
        this.subTitle = subTitle;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, the only combination where a null
        // parent is harmless.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the inflated root rather than parent.
        // parent, when given, still supplies layout params. The manual addView needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each null result jumps past the return to the throw, with id left at the failed lookup.
        // If button1 is missing, for example, lottie, title and sub_title have already been found,
        // button2 is never searched, and the message names button1.
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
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

            // Throws ClassCastException unless the root of the bound view is a LinearLayout.
            return new DialogPermissionBinding((LinearLayout) rootView, lottie, title, subTitle, button1, button2);
        }
        // Resolves the last attempted id to its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
