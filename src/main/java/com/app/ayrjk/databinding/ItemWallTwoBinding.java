/*
 * Binds the item_wall_two layout, a MaterialCardView root with one AppCompatImageView child, to
 * typed fields. inflate builds the views and passes the root to bind. bind either wraps the found
 * image or throws with the missing id's resource name. stringDecrypt decodes that message's
 * prefix.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemWallTwoBinding implements ViewBinding {

    /**
     * Same instance as cardview1, because bind supplies the root for both.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview1;

    @NonNull
    public final AppCompatImageView image;

    private ItemWallTwoBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardview1,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.cardview1 = cardview1;
        this.image = image;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallTwoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument applies the parent's layout params without attaching. A true
        // attachToParent requires a non-null parent.
        @NonNull View root = inflater.inflate(com.app.main.R.layout.item_wall_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallTwoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The inflated root must be a MaterialCardView, or this cast throws.
            MaterialCardView cardview1 = (MaterialCardView) rootView;

            // id is stored before the search so the failure path can report it. The search covers
            // descendants only.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ItemWallTwoBinding(cardview1, cardview1, image);
        }
        // Executed only after the break when the image was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 53).concat(missingId));
    }
    /**
     * Maps each character pair through a lookup string to one byte, with the first character as
     * the high half. It then undoes a running XOR and builds a String. On any exception it prints
     * the trace and returns an empty string.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] resChars = new byte[length];

            for(int i = 0; i < length; ++i) {
                int index = i * 2;
                int currentByte =
                        "".indexOf(chars[index]) << 4 | "".indexOf(chars[index + 1]);
                resChars[i] = (byte)currentByte;
            }

            // With key 53 the mask is 53 ^ 95 = 106.
            byte cryptKey = (byte)(key ^ 95);
            byte value = (byte)(43 ^ resChars[0]);
            resChars[0] = value;

            // out[i] = out[i-1] ^ b[i] ^ 106. A single altered byte changes all the bytes after
            // it.
            for(int i = 1; i < length; ++i) {
                value ^= resChars[i];
                value = (byte)(value ^ cryptKey);
                resChars[i] = value;
            }

            return new String(resChars, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
