// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): binds the banner pages of a ViewPager2.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    protected final List<T> mList = new ArrayList<>();
    public OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    /** Hands a page click to the page click listener, if one is set. */
    public static void onPageClick(BaseBannerAdapter<?> adapter, BaseViewHolder<?> holder, View view) {
        if (adapter.pageClickListener != null) adapter.pageClickListener.onPageClick(view, holder.getBindingAdapterPosition());
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        view.setOnClickListener(v -> onPageClick(this, holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        // This stub gives the bare page count, while BannerViewPager's adapter reports a far
        // larger count when looping so that the pages repeat.
        return mList.size();
    }
}
