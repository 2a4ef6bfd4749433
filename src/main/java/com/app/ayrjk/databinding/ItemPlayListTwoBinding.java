/*
 * Binds a card layout to typed references for its root card and three children: an image, an inner
 * card and a text view. Unlike sibling bindings it keeps no separate field for the root, and it
 * casts the root only after every child has been found. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the first missing child. The message prefix comes from
 * stringDecrypt.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemPlayListTwoBinding implements ViewBinding {
    /**
     * The root card, exposed only through getRoot.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialCardView layout;

    @NonNull
    public final AppCompatTextView title;

    private ItemPlayListTwoBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView image,
            @NonNull MaterialCardView layout, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayListTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayListTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attaching is done manually below.
        View root = inflater.inflate(2131427480, parent, false);
        // If the flag is true while parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayListTwoBinding bind(@NonNull View rootView) {

        int id;
        // Children are searched in order (image, layout, title), and a break sends control to the
        // error path without looking further.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout;
            MaterialCardView layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The title id is taken from the media library's resource class, not the constraint
            // layout one used above.
            id = androidx.media.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only here, so a root of the wrong type throws ClassCastException
            // after all three lookups have succeeded.
            return new ItemPlayListTwoBinding((MaterialCardView) rootView, image, layout, title);
        }
        // Looks up the name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                106).concat(missingId));
    }

    // Decodes hex pairs, then undoes a chained XOR over the bytes.
    public static String stringDecrypt(String str,int n) {
        try {
            // One byte per two characters; an odd final character is dropped, so 11 characters
            // give 5 bytes.
            int len = str.length()/2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }
            // bind passes 106, which is 0x6A, so key is 0x6A ^ 0x3F = 0x55, which is 85.
            byte key = (byte) (n ^ 0x3F);
            // Only the first byte uses this fixed mask, and it seeds the chain.
            byte prev = (byte) (bytes[0] ^ 0x27);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                // Each decoded byte depends on the previous decoded byte, so order matters.
                prev = (byte) (prev ^ bytes[i] ^ key);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and a fallback string is returned.
            e.printStackTrace();
            return "";
        }
    }

}
