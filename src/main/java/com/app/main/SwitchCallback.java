/*
 * Dispatches tab configuration, player-listener notifications and music list clicks, using kind to
 * choose the handler and casting the shared target to whatever that case expects. For
 * notifications, kind 3 reports the holder's playback error and other kinds pass the target list
 * as cues. For tabs, kind 0 configures LanzouActivity tabs and other kinds configure
 * SearchActivity tabs.
 */
package com.app.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.ayrjk.base.BaseAdapter;
import com.app.music.activity.MusicActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.List;

// 该类用于处理不同类型的回调请求
public final class SwitchCallback implements TabLayoutMediator.TabConfigurationStrategy,
        BaseAdapter.OnItemClickListener, listeners.ListenerRegistry.Notification {

    // 成员变量，表示回调类型
    public final int kind;

    // 成员变量，表示回调目标对象
    public final Object target;

    // 构造函数，初始化成员变量
    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // 根据类型向播放器监听器分发事件
    @Override
    public final void invoke(Object any) {
        switch (this.kind) {

            // 通知播放错误变化
            case 3:
                final player.PlayerStateHolder state = (player.PlayerStateHolder) this.target;
                final player.PlayerControl.PlayerEventListener listener =
                        (player.PlayerControl.PlayerEventListener) any;
                listener.onPlayerErrorChanged(state.playbackError);
                break;

            // 通知字幕变化
            default:
                ((player.PlayerControl.PlayerEventListener) any).onCues((List) this.target);
                break;
        }
    }

    // 重写onConfigureTab方法，根据不同类型调用相应的处理逻辑
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        switch (this.kind) {

            // 应用视图
            case 0:
                LanzouActivity.configureTab((LanzouActivity) this.target, tab, index);
                break;

            // 搜索视图
            default:
                ((SearchActivity) this.target).setTabTitle(tab, index);
                break;
        }
    }

    // 重写onItemClick方法，处理音乐列表的点击
    @Override
    public final void onItemClick(View v, Object any, int position) {

        // 音乐列表
        final HashMap<String, Object> value = (HashMap<String, Object>) any;
        // Position 0 is ignored. For any other row the pager moves back to page 0 and the list
        // fragment loads the list for the row's id, which becomes the text "null" if the map has
        // no id.
        if (position != 0) {
            final Fragment fragment = (Fragment) this.target;
            ((MusicActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
            ((MusicActivity) fragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(value.get("id")));
        }
    }
}
