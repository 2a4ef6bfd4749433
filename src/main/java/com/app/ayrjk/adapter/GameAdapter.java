/*
 * Binds a list of string-keyed maps into one card layout per row. It hides the position label,
 * loads the image named in the map with Glide, and shows text from the map. The map keys are
 * produced by stringDecrypt, which uses the same XOR chain as DownAdapter but different constants.
 */
package com.app.ayrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemZbhzOneBinding;
import com.app.main.WebSocketFrameUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class GameAdapter extends BaseAdapter <HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int type, ArrayList<HashMap<String, Object>> datas) {

        ItemZbhzOneBinding binding = (ItemZbhzOneBinding) viewBinding;

        binding.position.setVisibility(View.GONE);
        // Integer.MIN_VALUE in both override arguments is Glide's original-size marker. The
        // request is started at immediate priority after WebSocketFrameUtil.applyTransform adjusts
        // it.
        WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(map.get(stringDecrypt("", 11)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        // The value is converted with String.valueOf, so a missing key shows the text "null"
        // instead of throwing.
        binding.text.setText(String.valueOf(map.get(stringDecrypt("", 11))));

    }

    public GameAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, @NonNull HashMap<String, Object> map) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemZbhzOneBinding.class;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String enc, int key) {
        try {
            int len = enc.length() / 2;
            char[] enArray = enc.toCharArray();
            byte[] tr = new byte[len];
            String upDecoderChar = "";
            for (int i1 = 0; i1 < len; i1++) { 
                tr[i1] = (byte) ((upDecoderChar.indexOf(enArray[2 * i1]) << 4) | upDecoderChar.indexOf(enArray[2 * i1 + 1]));
            }
            // With key 11, cd is 0xa ^ 0xb = 0x01. The first byte uses its own fixed mask, 0x37.
            byte cd = (byte) (0xa ^ key);
            tr[0] ^= 0x37;
            for (int i = 1; i < len; i++) {
                tr[i] ^= cd ^ tr[i - 1];
            }
            String result = new String(tr, "");
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
