/*
 * Binds each string-keyed map in the list to an ItemMusicTwoBinding row with a name, a list-valued
 * entry flattened into the content text, and an image. The image is loaded by a Glide request
 * passed through WebSocketFrameUtil.applyTransform. Every map key is computed at bind time by the
 * static stringDecrypt helper from a hex-pair string and an int key.
 */
package com.app.ayrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) viewBinding;
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 12))));
        // Serialises the entry to JSON and parses it back as ArrayList<String>, so a list held
        // with another element type comes out as strings; a value that is not a JSON array makes
        // fromJson throw.
        ArrayList<String> items = new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 12))), new TypeToken<ArrayList<String>>() {}.getType());
        binding.content.setText(Arrays.toString(items.toArray(new String[0])));
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is requested at its source
        // dimensions.
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 12)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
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
            // Two characters make one byte, so an odd trailing character is ignored; input shorter
            // than two characters leaves the array empty, so bytes[0] throws into the catch.
            final byte[] bytes = new byte[data.length() / 2];
            final char[] chars = data.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            // The mask is the key XOR 0x31 cut to a byte; for key 12 that is 0x0C ^ 0x31 = 0x3D.
            final byte mask = (byte) ((byte) (int) key ^ 0x31);
            bytes[0] = (byte) (bytes[0] ^ 8);
            // Each byte is XORed with the already transformed byte before it and the mask, so raw
            // bytes 0x41, 0x42 with key 12 become 0x49, then 0x49 ^ 0x42 ^ 0x3D = 0x36.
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
