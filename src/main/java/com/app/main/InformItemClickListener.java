/*
 * Adapts BaseAdapter's item-click callback to InformFragment.onItemClick. The view and position
 * pass through unchanged and the row item is cast to HashMap, so the adapter's items must be maps.
 */
package com.app.main;

import android.view.View;

import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.InformFragment;

import java.util.HashMap;

/** Hands a notice row click to its fragment. */
public final class InformItemClickListener implements BaseAdapter.OnItemClickListener {
    public final InformFragment fragment;

    public InformItemClickListener(InformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        fragment.onItemClick(view, (HashMap) item, position);
    }
}
