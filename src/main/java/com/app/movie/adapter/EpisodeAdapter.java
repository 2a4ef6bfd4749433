/*
 * Shows each episode map's "name" value in a switch-list row and hides the row's second text line;
 * every row uses one view type.
 */
package com.app.movie.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemSwitchListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** A film's episodes by name. */
public class EpisodeAdapter extends BaseAdapter<HashMap<String, Object>> {
    public EpisodeAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSwitchListBinding binding = (ItemSwitchListBinding) viewBinding;
        // A map without "name" shows the text "null", since String.valueOf is applied to the
        // missing value.
        binding.name.setText(String.valueOf(item.get("name")));
        // Hidden on every bind, so a recycled row never shows the second line.
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
