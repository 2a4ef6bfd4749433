/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the binding named by the type
 * argument, using the container as parent. onViewCreated passes that binding to onInitView, and
 * lazyLoad runs once per created view, on the first onResume after it.
 */
package com.app.ayrjk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/** A fragment that inflates its view binding B, hands it to {@link #onInitView} and loads its data on first show. */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    public FragmentActivity context;
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = requireActivity();
        binding = BaseActivity.inflateBinding(getClass(), inflater, container);
        // Cleared with every new view, so a fragment whose view is recreated loads again on its
        // next resume.
        loaded = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view skip the load.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract void onInitView(Bundle savedInstanceState, B binding, FragmentActivity context);

    public abstract void lazyLoad();
}
