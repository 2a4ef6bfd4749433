/*
 * Binds the item_zbhz_one layout to typed fields. Here the MaterialCardView root is distinct from
 * a nested card view, which sits alongside an image and two text views. inflate creates the tree
 * and calls bind. bind looks up four descendants in order, throwing with the resource name of the
 * first one missing. stringDecrypt provides the message prefix. Unlike the root, cardView is a
 * separate view found by id.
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

public final class ItemZbhzOneBinding implements ViewBinding {

    /**
     * Kept apart from cardView. The root is cast in bind, while cardView is a child found by
     * lookup.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView position;

    @NonNull
    public final AppCompatTextView text;

    private ItemZbhzOneBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView position,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.position = position;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params. parent must be
        // non-null when attachToParent is true.
        @NonNull View root = inflater.inflate(com.app.main.R.layout.item_zbhz_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZbhzOneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The card is searched among the root's descendants, since findChildViewById does not
            // check the root itself.
            id = com.app.main.R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Each lookup first records its id, so after a break id identifies the view that was
            // missing.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.position;
            AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = androidx.media.R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup succeeded. A non-card root therefore
            // fails with a ClassCastException at this point.
            return new ItemZbhzOneBinding((MaterialCardView) rootView, cardView, image, position,
                    text);
        }
        // Builds the message from the fully qualified name of the first unresolved id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 58).concat(missingId));
    }
    /**
     * Each two-character group becomes one byte, with the positions of both characters in a lookup
     * string giving the high and low halves. A running XOR then decodes the bytes. Any exception
     * is printed and yields an empty string.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            // Integer division drops an odd final character.
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] resChars = new byte[length];

            for(int i = 0; i < length; ++i) {
                int index = i * 2;
                int currentByte =
                        "".indexOf(chars[index]) << 4 | "".indexOf(chars[index + 1]);
                resChars[i] = (byte)currentByte;
            }

            // With key 58 the mask is 58 ^ 3 = 57.
            byte cryptKey = (byte)(key ^ 3);
            byte value = (byte)(59 ^ resChars[0]);
            resChars[0] = value;

            // out[i] = out[i-1] ^ b[i] ^ 57, so each byte is decoded from the one before it.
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
