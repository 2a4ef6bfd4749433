/*
 * Binds string-keyed maps to ItemSwitchListBinding card rows with a name and a content line. On
 * every bind it recolours the card and both texts from theme attributes through
 * ColorCompat.resolveColor, each with a fallback colour resource. setSelection stores an index in
 * the selected field and calls notifyDataSetChanged so that all rows bind again.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.R;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemSwitchListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ColorCompat;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Starts at 0 and changes only through setSelection.
     */
    private int selected = 0;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSwitchListBinding binding = (ItemSwitchListBinding) viewBinding;
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 12))));
        binding.content.setText(String.valueOf(data.get(stringDecrypt("", 12))));
        // Colours are applied on each bind rather than once, so a view reused for another row is
        // recoloured as well.
        binding.getRoot().setCardBackgroundColor(ColorCompat.resolveColor(context, R.attr.listColorCompat, R.color.black));
        binding.name.setTextColor(ColorCompat.resolveColor(context, R.attr.customTextColor, R.color.white));
        binding.content.setTextColor(ColorCompat.resolveColor(context, R.attr.customTextColor, R.color.white));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemSwitchListBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selected) {
        this.selected = selected;
        // notifyDataSetChanged rebinds every row, not only the previous and new selection.
        notifyDataSetChanged();
    }

    public static String stringDecrypt(String data, int key) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored.
            final byte[] bytes = new byte[data.length() / 2];
            final char[] chars = data.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            // Key 12 gives mask 0x0C ^ 0x31 = 0x3D; the first byte alone is XORed with 0x75.
            final byte mask = (byte) ((byte) (int) key ^ 0x31);
            bytes[0] = (byte) (bytes[0] ^ 0x75);
            for (int index = 1; index < bytes.length; index++) {
                bytes[index] = (byte) (bytes[index - 1] ^ bytes[index] ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
