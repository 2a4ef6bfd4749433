/*
 * Binds each string-keyed map to an ItemImageBinding row by loading one image through a Glide
 * request wrapped by WebSocketFrameUtil.applyTransform. The load source is a fixed prefix joined
 * to a map value, and the requested width and height come from two further numeric map values. The
 * keys and the prefix come from the static stringDecrypt helper.
 */
package com.app.ayrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {
    public StickerAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // Both size values must parse as doubles, or parseDouble throws; each is rounded, so
        // "120.6" requests 121 pixels. String concatenation turns a missing source value into the
        // text "null" after the prefix.
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(stringDecrypt("", 73) + data.get(stringDecrypt("", 73))).centerCrop().override((int) Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 73))))), (int) Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 73)))))).priority(Priority.IMMEDIATE)).into(binding.image);
    }

    public static String stringDecrypt(String data, int key) {
        try {
            final byte[] bytes = new byte[data.length() / 2];
            final char[] chars = data.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            // For key 73 the mask is 0x49 ^ 0x0C = 0x45; the first byte alone is XORed with 0x7E.
            final byte mask = (byte) ((byte) (int) key ^ 0xC);
            bytes[0] = (byte) (bytes[0] ^ 0x7E);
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
