/*
 * Binds string-keyed maps to ItemTaskBinding rows: an image loaded through a Glide request wrapped
 * by WebSocketFrameUtil.applyTransform, plus a name and a content line. Map keys come from the
 * static stringDecrypt helper at bind time.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {
    public TaskAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemTaskBinding binding = (ItemTaskBinding) viewBinding;
        // With no override call, Glide sizes the request to the measured image view, and
        // centerCrop then fills that size.
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(this.context).load(String.valueOf(data.get(stringDecrypt("", 49)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
        // String.valueOf turns a missing entry into the text "null" rather than throwing.
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 49))));
        binding.content.setText(String.valueOf(data.get(stringDecrypt("", 49))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemTaskBinding.class;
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
            // Key 49 gives mask 0x31 ^ 0x5A = 0x6B; the first byte alone is XORed with 0x1F.
            final byte mask = (byte) ((byte) (int) key ^ 0x5A);
            bytes[0] = (byte) (bytes[0] ^ 0x1F);
            for (int index = 1; index < bytes.length; index++) {
                bytes[index] = (byte) (bytes[index - 1] ^ bytes[index] ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // The catch prints the stack trace and returns the literal, so a failed key lookup
            // never throws out of onBindView.
            e.printStackTrace();
            return "";
        }
    }
}
