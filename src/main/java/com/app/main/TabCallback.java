/*
 * Adapts one object to tab-title, refresh, item-click and event callbacks, forwarding each to
 * whatever the fragment field holds, cast to the type that callback expects. onItemClick is the
 * only method that branches on viewType. Type 1 queues a network request whose result goes to a
 * MusicPlayDialogCallback, and any other type moves the music screen to its first page and loads a
 * list there.
 */
package com.app.main;

import android.view.View;

import app.ui.actions.ActionTarget;
import callbacks.ErrorCallbacks;
import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.MusicPlayDialogCallback;
import com.app.music.fragment.MusicTwoRequestCallback;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.TwoFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicPlayListAdapter;
import com.app.music.adapter.ChartListCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import common.Callbacks;
import groups.Finishers;
import request.RequestBuilder;
import utils.AppUtils;

import java.util.HashMap;

public final class TabCallback implements OnRefreshListener, BaseAdapter.OnItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy, Callbacks.Event, Finishers.Listener,
        ErrorCallbacks.Listener {

    /**
     * Read only by onItemClick: 1 selects the request branch, and any other value selects the
     * chart-list branch.
     */
    public final int viewType;
    public final Object fragment;

    public TabCallback(int type, Object targetFragment) {
        this.viewType = type;
        this.fragment = targetFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ((TwoFragment) fragment).bindTabTitle(tab, position);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((LanzouFolderActivity) fragment).refreshFolder(refreshLayout);
    }

    @Override
    public final void onItemClick(View v, Object data, int pos) {
        switch (viewType) {
            case 1 : {
                MusicTwoRequestCallback musicPlayDialogListener = (MusicTwoRequestCallback) fragment;
                HashMap item = (HashMap) data;
                // The progress indicator is shown before the request is queued, and the completion
                // callback receives both the listener and the clicked item.
                AppUtils.showProgress(musicPlayDialogListener.fragment.context);
                RequestBuilder builder = new RequestBuilder();
                builder.url = MusicTwoFragment.decryptText("544d51551b44511349574b5b1c194e1e051d1c5d531317565b504c061349574b5b");
                // The item's value is parsed as a double and rounded to a whole number before it
                // is sent, so "12.0" is sent as "12". A missing or non-numeric value makes
                // parseDouble throw.
                builder.put(MusicTwoFragment.decryptText("555c"), String.valueOf(Math.round(Double.parseDouble(String.valueOf(item.get(MusicTwoFragment.decryptText("555c")))))));
                builder.put(MusicTwoFragment.decryptText("485c5844"), MusicTwoFragment.decryptText("525a4040554347"));
                builder.build().enqueue(new MusicPlayDialogCallback(musicPlayDialogListener, item));
                break;
            }
            default : {
                ChartListCallback adapterListener = (ChartListCallback) fragment;
                HashMap data2 = (HashMap) data;
                // The adapter's context must be a MusicActivity. The pager moves to page 0 before
                // that activity's list fragment loads the list for the clicked item's sourceid.
                MusicPlayListAdapter adapter = adapterListener.adapter;
                ((MusicActivity) adapter.context).getBinding().viewPager.setCurrentItem(0);
                ((MusicActivity) adapter.context).musicListFragment.getBangList(String.valueOf(data2.get("sourceid")));
                break;
            }
        }
    }

    @Override
    public final void invoke(Object object) {
        // Attaches the handler held in fragment to the target passed in.
        ActionTarget.Handler handler = (ActionTarget.Handler) fragment;
        ActionTarget target = (ActionTarget) object;
        target.attach(handler);
    }
}
