/*
 * Binds the fragment_inform layout, whose root view is itself the RecyclerView. bind performs no
 * child lookups. It casts the root and uses that one object for both the root and rv, so getRoot()
 * and rv are the same instance.
 */
package com.app.ayrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;

public final class FragmentInformBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rv;

    private FragmentInformBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the RecyclerView root rather than parent. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_inform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInformBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the root is a RecyclerView.
        RecyclerView rv = (RecyclerView) rootView;
        return new FragmentInformBinding(rv, rv);
    }
}
