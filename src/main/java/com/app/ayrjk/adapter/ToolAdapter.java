/*
 * Binds string-keyed maps to ItemHomeOneToolBinding tiles with two text values, a Drawable icon
 * stored directly in the map, and a diagonal gradient background. The gradient is built from two
 * colours held in one value. The keys and the separator used to split the colour value come from
 * the static stringDecrypt helper.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ToolAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemHomeOneToolBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemHomeOneToolBinding binding = (ItemHomeOneToolBinding) viewBinding;
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 11))));
        binding.content.setText(String.valueOf(data.get(stringDecrypt("", 11))));
        // The entry must be a Drawable or null; any other type throws ClassCastException.
        binding.icon.setImageDrawable((Drawable) data.get(stringDecrypt("", 11)));
        // The colour value must split into at least two parts, or index 1 below throws. Each part
        // must be a form Color.parseColor accepts, such as "#FF5722", or it throws
        // IllegalArgumentException.
        String startColor = String.valueOf(data.get(stringDecrypt("", 11))).split(stringDecrypt("", 11))[0];
        String endColor = String.valueOf(data.get(stringDecrypt("", 11))).split(stringDecrypt("", 11))[1];
        // TL_BR runs the gradient from the start colour at the top-left corner to the end colour
        // at the bottom-right.
        binding.musicBack.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    /**
     * 字符串解密
     */

    public static String stringDecrypt(String data, int key) {
        try {
            final byte[] bytes = new byte[data.length() / 2];
            final char[] chars = data.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            // Key 11 gives mask 0x0B ^ 0x2C = 0x27; the first byte alone is XORed with 0x68.
            final byte mask = (byte) ((byte) (int) key ^ 0x2C);
            bytes[0] = (byte) (bytes[0] ^ 0x68);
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
