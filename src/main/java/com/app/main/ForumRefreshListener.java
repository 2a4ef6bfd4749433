/*
 * One object implements tab titling, pull-to-refresh and a listener-group callback, and host is
 * cast according to the interface it is called through. onConfigureTab and invoke switch on kind,
 * while onRefresh ignores kind and always treats host as AppList1Fragment. Kind values overlap
 * between methods, so each instance must be built with the host that matches the one interface it
 * is registered for.
 */
package com.app.main;

import com.app.music.fragment.AppList1Fragment;
import com.app.music.fragment.ThreeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.actions.ActionTarget;
import player.DeviceInfo;
import player.PlayerEvents;
import player.PlayerStateHolder;
import util.ListenerGroup;

public final class ForumRefreshListener implements TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener, ListenerGroup.Callback {
    public final int kind;
    public final Object host;

    public ForumRefreshListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 0 titles tabs through SearchActivity; any other kind assumes a ThreeFragment host.
        switch (kind) {
            case 0: {
                final SearchActivity activity = (SearchActivity) host;
                activity.setTabTitle(tab, position);
                break;
            }
            default: {
                final ThreeFragment fragment = (ThreeFragment) host;
                fragment.setTabTitle(tab, position);
                break;
            }
        }
     }

    @Override
    public final void onRefresh(final RefreshLayout layout) {
        final AppList1Fragment fragment = (AppList1Fragment) host;
        fragment.refresh(layout);
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 3 and 4 read the host as player state and report it to each listener passed in;
        // every other kind ignores host and only signals a finished seek.
        switch (kind) {
            case 3: {
                final PlayerStateHolder holder = (PlayerStateHolder) host;
                final PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
                // The error is read from the holder at call time, so every listener in one
                // dispatch sees the same value.
                listener.onPlayerError(holder.error);
                break;
            }
            case 4: {
                final DeviceInfo deviceInfo = (DeviceInfo) host;
                ((PlayerEvents.Listener) obj).onDeviceInfoChanged(deviceInfo);
                break;
            }
            default: {
                ((ActionTarget) obj).onSeekProcessed();
                break;
            }
        }
    }
}
