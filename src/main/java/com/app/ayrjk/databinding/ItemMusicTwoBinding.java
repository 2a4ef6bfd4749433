/*
 * Binds a card layout to typed references for its root card and four children: two text views, an
 * inner card and an image. The inflate overloads always finish in bind, which looks the children
 * up in a set order. It builds the object only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing one. stringDecrypt provides the fixed prefix for
 * that message.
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

public final class ItemMusicTwoBinding implements ViewBinding {
    /**
     * The same instance as cardview, since bind passes the cast root for both.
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

    private ItemMusicTwoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the flag is handled by hand just below.
        View root = inflater.inflate(2131427479, parent, false);
        // A null parent with the flag set fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicTwoBinding bind(@NonNull View rootView) {
        // A root that is not a MaterialCardView throws ClassCastException before any lookup.
        MaterialCardView cardview = (MaterialCardView) rootView;

        // Records the id of each lookup in turn so the failure message can name it.
        int id;
        // A break skips construction, so a missing content means the later three are never
        // searched.
        missingId: {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131231012;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131231144;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemMusicTwoBinding(cardview, cardview, content, iconCard, image, name);
        }
        // Converts the failing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                36).concat(missingId));
    }

    // Decodes hex pairs, then undoes a chained XOR over the bytes.
    public static String stringDecrypt(String str,int n) {
        try {
            // Two characters form one byte; a trailing odd character is ignored, so 3 characters
            // give 1 byte.
            int len = str.length()/2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }
            // bind passes 36, which is 0x24, so key is 0x24 ^ 0x3B = 0x1F, which is 31.
            byte key = (byte) (n ^ 0x3B);
            // The first byte gets its own fixed mask and starts the chain.
            byte prev = (byte) (bytes[0] ^ 0x2A);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                // Every output byte mixes in the previous output byte, so the loop has to run in
                // order.
                prev = (byte) (prev ^ bytes[i] ^ key);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and swallowed, and a fallback string is returned instead.
            e.printStackTrace();
            return "";
        }
    }

}
