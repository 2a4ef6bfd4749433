// Stand-in for EasyAdapter's MultiItemTypeAdapter (not served): the item click hand-off the code calls.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * This stub wires no item view to clicks, so only this call fires the listener, while
     * EasyAdapter hooks item views itself.
     */
    public static void performItemClick(MultiItemTypeAdapter adapter, ViewHolder holder, View view) {
        if (adapter.onItemClickListener != null) adapter.onItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
    }
}
