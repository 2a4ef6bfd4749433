package com.app.main;

import android.view.View;

import com.app.ayrjk.adapter.AppListAdapter;
import com.app.ayrjk.databinding.FragmentAppListBinding;

import app.ui.actions.ActionTarget;
import actions.MastodonAuthorizeRequest;

import tasks.ResultTask;

public final class AppListRunnable implements Runnable {
    public final int type;
    public final Object target;

    public AppListRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SearchAppCallback searchAppCallback = (SearchAppCallback) this.target;
                AppListAdapter appListAdapter = new AppListAdapter(
                        SearchAppActivity.getListMap(searchAppCallback.owner.activity));
                // Item clicks go through MultiListener type 2, which is given the same search
                // callback.
                appListAdapter.setOnItemClickListener(new MultiListener(2, searchAppCallback));
                searchAppCallback.owner.activity.binding.rv.setAdapter(appListAdapter);
                return;
            case 1:
                FragmentAppListBinding fragmentAppListBinding = (FragmentAppListBinding) this.target;
                // Passing false to finishRefresh marks the refresh as unsuccessful before the list
                // is hidden and the placeholder layout is shown.
                fragmentAppListBinding.srl.finishRefresh(false);
                fragmentAppListBinding.layout.setVisibility(View.VISIBLE);
                fragmentAppListBinding.rv.setVisibility(View.GONE);
                return;
            default:
                MastodonAuthorizeRequest mastodonAuthorizeRequest = (MastodonAuthorizeRequest) this.target;
                ActionTarget.Result authResponse = mastodonAuthorizeRequest.createResult();
                // The result is posted with code 1028 and a ResultTask of type 3 that wraps the
                // same result; listener.onComplete runs only after this call returns.
                mastodonAuthorizeRequest.postResult(authResponse, 1028, new ResultTask(3, authResponse));
                mastodonAuthorizeRequest.listener.onComplete();
                return;
        }
    }
}
