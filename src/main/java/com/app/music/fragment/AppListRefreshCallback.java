package com.app.music.fragment;

import com.app.ayrjk.databinding.FragmentAppListBinding;

import util.ResponseCallback;

/** The app list's page requests: carries the fragment and its binding to the callbacks that fill the list. */
public abstract class AppListRefreshCallback extends ResponseCallback {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListRefreshCallback(AppListFragment fragment, FragmentAppListBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
