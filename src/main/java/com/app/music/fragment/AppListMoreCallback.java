package com.app.music.fragment;

import java.util.Objects;

import util.ResponseCallback;

/** Appends the next page of the app list, as AppListDataCallback fills the first. */
public final class AppListMoreCallback extends ResponseCallback {
    public final AppListRefreshCallback outer;

    public AppListMoreCallback(AppListRefreshCallback outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final void onError(Exception e) {
        AppListFragment.setPg(outer.fragment, String.valueOf(Integer.parseInt(AppListFragment.getPg(outer.fragment)) - 1));
        outer.binding.srl.finishLoadMore(false);
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        outer.binding.srl.finishLoadMore(true);
        try {
            AppListFragment.setMap1(outer.fragment,
                new ufea5ufeafufeadufe8f.ufeedufecdufeabufec9_2().ﺯﺵتﻝ((String) result, new MapTypeTokenTen().getType()));
            AppListFragment.setListmap1(outer.fragment,
                new ufea5ufeafufeadufe8f.ufeedufecdufeabufec9_2().ﺯﺵتﻝ(
                    new ufea5ufeafufeadufe8f.ufeedufecdufeabufec9_2().ﺙلﺩج(AppListFragment.getMap1(outer.fragment).get(AppListDataCallback.decodeString("39545849"))),
                    new ListMapTypeTwelve().getType()));
            AppListFragment.getListmap(outer.fragment).addAll(AppListFragment.getListmap1(outer.fragment));
            Objects.requireNonNull(outer.binding.rv.getAdapter()).notifyItemRangeInserted(
                AppListFragment.getListmap(outer.fragment).size() - AppListFragment.getListmap1(outer.fragment).size(), AppListFragment.getListmap1(outer.fragment).size());
        } catch (ufea5ufeafufeadufe8f.ufecdu63au62cufea1_2 | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
