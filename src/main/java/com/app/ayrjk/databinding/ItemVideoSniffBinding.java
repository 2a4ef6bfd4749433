/*
 * Binds the item_video_sniff layout to typed fields. The layout is a MaterialCardView root with
 * three text views, two nested cards and an image. inflate creates the tree, and bind then looks
 * up six children in a fixed order. The first lookup that returns null ends the block, and an
 * exception is thrown naming that id. stringDecrypt decodes that message's prefix. Fields are
 * final and come only from bind's successful path.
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

public final class ItemVideoSniffBinding implements ViewBinding {

    /**
     * Refers to the same view as cardview, because bind passes the cast root for both.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final MaterialCardView playCard;

    @NonNull
    public final AppCompatTextView size;

    private ItemVideoSniffBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView content,
            @NonNull MaterialCardView iconCard,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name,
            @NonNull MaterialCardView playCard,
            @NonNull AppCompatTextView size) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.image = image;
        this.name = name;
        this.playCard = playCard;
        this.size = size;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoSniffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSniffBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still uses the parent's layout params. When attachToParent
        // is true, parent must be non-null or addView throws.
        @NonNull View root = inflater.inflate(com.app.main.R.layout.item_video_sniff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSniffBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast requires the inflated root to be a MaterialCardView.
            MaterialCardView cardview = (MaterialCardView) rootView;

            // Each id is written before its lookup so that, after a break, id names the missing
            // view.
            id = R.id.content;
            // findChildViewById searches the root's descendants, excluding the root.
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.app.main.R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.app.main.R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = com.app.main.R.id.play_card;
            MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = com.app.main.R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root fills both the rootView and
            // cardview slots.
            return new ItemVideoSniffBinding(cardview, cardview, content,
                    iconCard, image, name, playCard, size);
        }
        // Builds the error from the fully qualified resource name of the first unresolved id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 23).concat(missingId));
    }
    /**
     * Each pair of characters is mapped through a lookup string to two 4-bit halves of one byte.
     * The bytes are then decoded by a running XOR and turned into a String. Any exception is
     * printed and an empty string returned.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] resChars = new byte[length];

            // Character positions 2i and 2i+1 form byte i. A character absent from the lookup
            // string gives -1, which sets all bits of the result.
            for(int i = 0; i < length; ++i) {
                int index = i * 2;
                int currentByte =
                        "".indexOf(chars[index]) << 4 | "".indexOf(chars[index + 1]);
                resChars[i] = (byte)currentByte;
            }

            // With key 23 the mask is 23 ^ 50 = 37.
            byte cryptKey = (byte)(key ^ 50);
            byte value = (byte)(54 ^ resChars[0]);
            resChars[0] = value;

            // out[i] = out[i-1] ^ b[i] ^ 37. The running value carries each decoded byte into the
            // next.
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
