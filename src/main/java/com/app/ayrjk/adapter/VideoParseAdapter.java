/*
 * Binds string-keyed maps to ItemImageOneBinding rows showing a title and an image loaded by a
 * Glide request wrapped by WebSocketFrameUtil.applyTransform. Map keys are produced by the static
 * stringDecrypt helper.
 */
package com.app.ayrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoParseAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every row reports type 0, so all rows share a single view type.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageOneBinding binding = (ItemImageOneBinding) viewBinding;
        binding.title.setText(String.valueOf(data.get(stringDecrypt("", 16))));
        // No override is set, so Glide sizes the request to the measured image view.
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 16)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
    }

    public static String stringDecrypt(String data, int key) {
        try {
            final byte[] bytes = new byte[data.length() / 2];
            final char[] chars = data.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                // Each byte packs the alphabet index of the first character in its high four bits
                // and the index of the second character in its low four bits.
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            // Key 16 gives mask 0x10 ^ 0x0C = 0x1C; the first byte alone is XORed with 0x7E.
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
