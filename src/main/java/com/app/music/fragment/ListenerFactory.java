package com.app.music.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** The sticker tab's list listeners. */
public final class ListenerFactory {
    private ListenerFactory() {
    }

    /** Pull to refresh reloads the first page, as FragmentCallback kind 1 loads the next. */
    public static final class RefreshListener implements OnRefreshListener {
        public final StickerFragment fragment;
        public final FragmentWallBinding binding;

        public RefreshListener(StickerFragment fragment, FragmentWallBinding binding) {
            this.fragment = fragment;
            this.binding = binding;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout layout) {
            fragment.initRefresh(binding, layout);
        }
    }

    /** A sticker row click: what it opened is not in the tree, so it does nothing. */
    public static final class ItemClickListener implements BaseAdapter.OnItemClickListener {
        public final int kind;

        public ItemClickListener(int kind) {
            this.kind = kind;
        }

        @Override
        public void onItemClick(View view, Object item, int position) {
        }
    }
}
