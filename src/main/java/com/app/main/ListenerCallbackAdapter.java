/*
 * Lets one object serve as an item-click, load-more, refresh or player-event listener, forwarding
 * each callback to the screen it was built for. Only item clicks look at the action code: 0 goes
 * to the browser screen, anything else to the search screen. The load-more, refresh and event
 * callbacks each have a single branch, so the code never changes where they go.
 */
package com.app.main;

import android.view.View;

import com.app.ayrjk.adapter.SwitchListAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.FragmentAppListBinding;
import com.app.ayrjk.databinding.FragmentPlaylistBinding;
import com.app.music.fragment.AppList1Fragment;
import com.app.music.fragment.PlayListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ListenerCallbackAdapter implements BaseAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener, mediautil.ListenerSet.Event {

    public final int action;
    public final Object target;
    public final Object arg;
    public ListenerCallbackAdapter(int action, Object target, Object arg) {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void onItemClick(View view, Object item, int position) {
         switch (action) {
            // For code 0, arg must be a String array and each clicked item a HashMap.
            case 0: ((BrowserActivity) target).onSwitchItemClicked((String[]) arg, view, (HashMap) item, position);
             break;
            default: ((SearchActivity) target).onSwitchItemClick((SwitchListAdapter) arg, view, (HashMap) item, position);
             break;
         }
    }
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
         switch (action) {
            // Taken for every action, so target must be the app list fragment whenever this object
            // is set as a load-more listener.
            default: ((AppList1Fragment) target).loadMore((FragmentAppListBinding) arg, refreshLayout);
             break;
         }
    }
    @Override
    public final void onRefresh(RefreshLayout layout) {
         switch (action) {
            // The refresh layout is cast to SmartRefreshLayout, so only that layout class may call
            // this.
            default: PlayListFragment.refreshPlaylist(((PlayListFragment) target), ((FragmentPlaylistBinding) arg), (SmartRefreshLayout) layout);
             break;
         }
    }
    @Override
    public final void invoke(Object listener) {
         switch (action) {
            // Ignores target and arg and calls onEvent on the listener the event set passes in.
            default: ((playerlistener.PlayerListener) listener).onEvent();
             break;
         }
    }
}
