/*
 * Binds song maps to ItemMusicKw rows, reading the title and artist under keys chosen by the
 * caller, so one adapter serves sources whose maps name these fields differently. An optional
 * more-button listener, separate from the base adapter's row click, receives the row's map and
 * position; the button is hidden while no listener is set.
 */
package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Song rows showing the values under the given name and artist keys; the more button hands the row to its listener. */
public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    private final String nameKey;
    private final String artistKey;
    /**
     * Null until setOnMoreClickListener; each bind reads it, so rows bound before it is set keep
     * the button hidden until they are rebound.
     */
    private OnItemClickListener onMoreClickListener;

    public MusicAdapter(ArrayList<HashMap<String, Object>> data, String nameKey, String artistKey) {
        super(data);
        this.nameKey = nameKey;
        this.artistKey = artistKey;
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, Object> map, int position);
    }

    public void setOnMoreClickListener(OnItemClickListener listener) {
        onMoreClickListener = listener;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMusicKwBinding binding = (ItemMusicKwBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null".
        binding.name.setText(String.valueOf(item.get(nameKey)));
        binding.content.setText(String.valueOf(item.get(artistKey)));
        binding.more.setVisibility(onMoreClickListener == null ? View.GONE : View.VISIBLE);
        // The map and position are captured at bind time, so a click reports the row as last
        // bound.
        binding.more.setOnClickListener(v -> onMoreClickListener.onItemClick(item, position));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
