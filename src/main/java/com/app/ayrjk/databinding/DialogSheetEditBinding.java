/*
 * Gives typed access to the dialog_sheet_edit layout, a MaterialCardView root holding a
 * TextInputEditText and two buttons. inflate creates the view tree and hands its root to bind,
 * which resolves the three children by id. A binding is only created when all three exist; the
 * first missing id ends the search with a NullPointerException naming it.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSheetEditBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextInputEditText edit;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * Private, so bind is the only way in, and it passes only non-null views.
     */
    private DialogSheetEditBinding(@NonNull MaterialCardView rootView, @NonNull TextInputEditText edit,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2) {
        this.rootView = rootView;
        this.edit = edit;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSheetEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSheetEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_sheet_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSheetEditBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that was not
        // found. With edit present and button1 absent, the message names button1 and button2 is
        // skipped.
        missingId: {
            id = R.id.edit;
            TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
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

            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            return new DialogSheetEditBinding((MaterialCardView) rootView, edit, button1, button2);
        }
        // Converts the failed id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
