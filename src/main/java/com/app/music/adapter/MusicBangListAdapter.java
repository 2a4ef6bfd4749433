/*
 * Binds chart-song rows from a list of string-keyed maps, all with one layout. BaseAdapter drives
 * the class: onCreateView names the binding class, getItemViewType gives 0 for every row, and
 * onBindView fills each row. The more button's visibility is decided when a row binds, so
 * setOnMoreClickListener must be called before rows bind to show it.
 */
package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of a chart's songs (keys "name", "artist"), numbered; the more button hands the row to its listener. */
public class MusicBangListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Null until setOnMoreClickListener is called; while it is null, onBindView hides the more
     * button.
     */
    private OnItemClickListener onMoreClickListener;

    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, Object> map, int position);
    }

    public void setOnMoreClickListener(OnItemClickListener listener) {
        onMoreClickListener = listener;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMusicBangListBinding binding = (ItemMusicBangListBinding) viewBinding;
        // The rank is 1-based, so position 0 displays "1".
        binding.text.setText(String.valueOf(position + 1));
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        binding.name.setText(String.valueOf(item.get("name")));
        binding.content.setText(String.valueOf(item.get("artist")));
        binding.more.setVisibility(onMoreClickListener == null ? View.GONE : View.VISIBLE);
        // The lambda reads the field when clicked and passes this row's map and its position as it
        // was when the row bound.
        binding.more.setOnClickListener(v -> onMoreClickListener.onItemClick(item, position));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
