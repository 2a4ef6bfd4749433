/*
 * Binds each film map from a source's reply to an image row: the vod_pic address goes to Glide
 * with a centre crop passed through WebSocketFrameUtil.applyTransform, vod_name to the title, and
 * type_name with vod_remarks to the subtitle.
 */
package com.app.movie.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemImageVxatBinding;
import com.app.main.WebSocketFrameUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/** The films a source found: poster, name, and the kind with the source's remark. */
public class MovieAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageVxatBinding binding = (ItemImageVxatBinding) viewBinding;
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(item.get("vod_pic"))).centerCrop()).into(binding.image);
        binding.name.setText(String.valueOf(item.get("vod_name")));
        // Concatenation prints a missing key as null, e.g. a film with no type_name shows "null ·
        // " followed by its remark.
        binding.content.setText(item.get("type_name") + " · " + item.get("vod_remarks"));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
