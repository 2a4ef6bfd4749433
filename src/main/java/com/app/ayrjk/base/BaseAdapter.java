/*
 * Drives a RecyclerView from a list. For each view type, the subclass names a binding class in
 * onCreateView. onCreateViewHolder inflates that class through its static three-argument inflate,
 * and onBindView fills it. The click listener is attached during binding, so the listener given is
 * the one used by rows bound after it was set.
 */
package com.app.ayrjk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/** A RecyclerView adapter over a list, each row a view binding that the subclass names and fills. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
    public Context context;
    public ArrayList<T> data;
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        // A null list passed to the constructor becomes an empty one. setData stores whatever list
        // it is given, as it is.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    public abstract int getItemViewType(int position, T item);

    /**
     * The listener reaches a row only when that row is next bound.
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void addData(T item) {
        data.add(item);
        // The new item's index is the last index. For example, a size of 5 after the add notifies
        // index 4.
        notifyItemInserted(data.size() - 1);
    }

    public void setData(ArrayList<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Answers RecyclerView's view-type query by passing the item at that position to the
        // subclass.
        return getItemViewType(position, data.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context stays null until RecyclerView creates its first holder.
        context = parent.getContext();
        Class<? extends ViewBinding> type = onCreateView(parent, viewType);
        try {
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false);
            return new BindingHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + type, e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(v, item, holder.getAdapterPosition()));
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
