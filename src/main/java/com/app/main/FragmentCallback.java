/*
 * Adapts one object to several listener interfaces (item click, pull-to-refresh, load-more, item
 * measuring and event callbacks) and forwards each callback to whatever the fragment and
 * parentHolder fields hold. Each callback casts those two fields to the types it expects, so the
 * constructor arguments must match the callback this instance is registered for. A mismatch shows
 * up only as a ClassCastException when the callback fires. Only invoke reads viewType, and uses it
 * to pick one of three action paths.
 */
package com.app.main;

import android.view.View;

import app.ui.actions.ActionTarget;
import cells.Cell;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.FragmentWallBinding;
import com.app.music.fragment.StickerFragment;
import com.app.music.fragment.WallFragment;
import common.Callbacks;
import groups.Group;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import items.ItemList;
import items.ItemResult;
import items.SortOrder;
import loader.Loader;
import payload.Payload;

import java.util.HashMap;

public final class FragmentCallback implements BaseAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener,
        Callbacks.Event,
        Loader.Entry.Factory {

    /**
     * Selects the branch in invoke: 3 applies a payload, 4 prepares and starts the target, and any
     * other value reports a failure.
     */
    public final int viewType;
    public final Object fragment;
    public final Object parentHolder;

    public FragmentCallback(int type, Object targetFragment, Object item) {
        this.viewType = type;
        this.fragment = targetFragment;
        this.parentHolder = item;
    }

    @Override
    public final void onItemClick(View v, Object data, int pos) {
        // Here fragment must be a DownActivity, parentHolder a String array and data a HashMap.
        DownActivity.openDownload((DownActivity) fragment, (String[]) parentHolder, v, (HashMap) data, pos);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((WallFragment) fragment).refreshData((FragmentWallBinding) parentHolder, refreshLayout);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((StickerFragment) fragment).initLoadMore((FragmentWallBinding) parentHolder, refreshLayout);
    }

    /**
     * Builds one ItemParams per cell of the group and flags which cells get a space hint. A cell
     * is flagged when its area is at most the smallest area that still covers the target size, and
     * every cell is flagged when the target is unbounded or no cell covers it.
     */
    @Override
    public final ItemResult measureItems(int index, Group group, int[] cellWidths) {
        Loader.SizeSpec spec = (Loader.SizeSpec) fragment;
        int[] MAX_CELL_SIZES = (int[]) parentHolder;
        SortOrder<Integer> itemList = Loader.itemList;
        // index picks this group's cap from the int array in parentHolder, and that cap is passed
        // to every item as cellSize.
        int maxWidth = MAX_CELL_SIZES[index];
        int cellSize = maxWidth;

        // Smallest cell area that still covers the target size, with a 2% tolerance
        int maxEstimatedHeight = Integer.MAX_VALUE;

        // An Integer.MAX_VALUE side means there is no target, so the search is skipped and
        // maxEstimatedHeight stays at MAX_VALUE.
        if (spec.targetWidth != Integer.MAX_VALUE && spec.targetHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < group.count; i++) {
                Cell cell = group.cells[i];
                // Cells without a positive size cannot be scaled, so the search ignores them.
                if (cell.width <= 0 || cell.height <= 0) {
                    continue;
                }

                int targetW = spec.targetWidth;
                int targetH = spec.targetHeight;

                // When swapAxes is set and the cell's orientation differs from the target's, the
                // target's width and height are exchanged so both are compared in the same
                // orientation.
                if (spec.swapAxes && ((cell.width > cell.height) != (targetW > targetH))){
                    targetH = spec.targetWidth; targetW = spec.targetHeight;
                }

                int fitW;
                int fitH;
                // Compares aspect ratios by cross-multiplying: a cell that is relatively wider is
                // fitted to the target width, otherwise to the target height, with the other side
                // rounded up. For target 100x50 and cell 200x100, 200*50 equals 100*100, so fitW
                // is 100 and fitH is (100*100+199)/200 = 50.
                if (cell.width * targetH >= cell.height * targetW) {
                    fitW = targetW; fitH = (cell.height * targetW + cell.width - 1) / cell.width;
                } else {
                    fitW = (cell.width * targetH + cell.height - 1) / cell.height; fitH = targetH;
                }

                int estimatedHeight = cell.width * cell.height;
                // A cell counts as covering when both sides reach 98% of the fitted size after
                // truncation, e.g. 98 and 49 for a 100x50 fit. Among the covering cells the
                // smallest area is kept.
                if (cell.width >= (int) (fitW * 0.98F) && cell.height >= (int) (fitH * 0.98F) && estimatedHeight < maxEstimatedHeight) {
                    maxEstimatedHeight = estimatedHeight;
                }
            }
        }

        ItemList.Builder<Loader.ItemParams> builder = new ItemList.Builder<>();
        for (int i = 0; i < group.count; i++) {
            Cell cell = group.cells[i];
            // Only an explicit -1 side marks an unknown size, and such cells get a hint only when
            // no covering cell was found.
            int estimatedHeight = cell.width == -1 || cell.height == -1 ? -1 : cell.width * cell.height;
            boolean giveSpaceHint = maxEstimatedHeight == Integer.MAX_VALUE || estimatedHeight != -1 && estimatedHeight <= maxEstimatedHeight;
            builder.add(new Loader.ItemParams(index, group, i, spec, cellWidths[i], cellSize, giveSpaceHint));
        }

        return builder.build();
    }

    @Override
    public final void invoke(Object object) {
        switch (viewType) {
            case 3 : {
                final ActionTarget.Handler manager = (ActionTarget.Handler) fragment;
                final Payload action = (Payload) parentHolder;
                final ActionTarget receiver = (ActionTarget) object;
                // The Payload held in parentHolder is applied through the handler held in
                // fragment.
                receiver.apply(manager, action);
                break;
            }

            case 4 : {
                final ActionTarget.Handler manager = (ActionTarget.Handler) fragment;
                final ActionTarget dispatcherAction = (ActionTarget) object;
                // prepare runs with the handler before start is called.
                dispatcherAction.prepare(manager);
                dispatcherAction.start();
                break;
            }

            default : {
                final ActionTarget.Handler manager = (ActionTarget.Handler) fragment;
                // In this branch parentHolder holds the exception that is passed to fail.
                final Exception e = (Exception) parentHolder;
                final ActionTarget actionSeq = (ActionTarget) object;
                actionSeq.fail(manager, e);
                break;
            }
        }
    }
}
