/*
 * Binds a card layout to typed references for its root card and two child text views. The inflate
 * overloads always end in bind, which looks both children up in order and throws with the missing
 * child's resource name if either is absent. stringDecrypt builds the prefix of that message.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemMusicOneBinding implements ViewBinding {
    /**
     * Same object as cardview; bind passes the cast root twice.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView singer;

    @NonNull
    public final AppCompatTextView song;

    private ItemMusicOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView singer, @NonNull AppCompatTextView song) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.singer = singer;
        this.song = song;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attached by the inflater; the flag is handled by hand below.
        View root = inflater.inflate(2131427477, parent, false);
        // A true flag with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicOneBinding bind(@NonNull View rootView) {
        // A root that is not a MaterialCardView throws ClassCastException here.
        MaterialCardView cardview = (MaterialCardView) rootView;

        int id;
        // A break leaves the block early and goes to the error path; if singer is missing, song is
        // never looked up.
        missingId: {
            id = 2131231285;
            AppCompatTextView singer = ViewBindings.findChildViewById(rootView, id);
            if (singer == null) {
                break missingId;
            }

            id = 2131231297;
            AppCompatTextView song = ViewBindings.findChildViewById(rootView, id);
            if (song == null) {
                break missingId;
            }

            return new ItemMusicOneBinding(cardview, cardview, singer, song);
        }
        // Resolves the last tried id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                6).concat(missingId));
    }

    // Decodes hex pairs, then undoes a chained XOR over the bytes.
    public static String stringDecrypt(String str,int n) {
        try {
            // An odd trailing character is ignored, so 5 characters decode to 2 bytes.
            int len = str.length()/2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }
            // With bind's n of 6, key is 6 ^ 0x18 = 0x1E, which is 30.
            byte key = (byte) (n ^ 0x18);
            // Only the first byte uses this fixed mask instead of key.
            byte prev = (byte) (bytes[0] ^ 0x3F);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                // Chained: each byte folds in the previous decoded byte, so order matters.
                prev = (byte) (prev ^ bytes[i] ^ key);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
