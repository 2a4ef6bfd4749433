/*
 * Shows a notice list in which each HashMap row supplies a name for a text view and a picture
 * URL-like value for Glide. The map keys are read through stringDecrypt. Every row reports view
 * type 0.
 */
package com.app.ayrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemInformBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemInformBinding.class;
    }

    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemInformBinding binding = (ItemInformBinding) view;
        
         // String.valueOf writes "null" when the key is absent, so the row still binds.
         binding.name.setText(String.valueOf(item.get(stringDecrypt("", 107))));
         // The image request is centre-cropped and marked immediate before going through
         // applyTransform with 300 and true.
         WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 107)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
    }
    
    public InformListAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // A constant type lets all rows share one layout type.
        return 0;
    }

    /**
     * Each two input characters give one byte, with their positions in stringKey forming the high
     * and low nibbles. The first byte is XORed with a constant, and later bytes are chained to
     * their changed predecessors and key. Any exception ends in an empty string.
     */
    public static String stringDecrypt(String input, int fixedKey) {
        try {
            int len = input.length() / 2;
            char [] chars =  input. toCharArray ();
            byte [] bytes = new  byte[len];
            for ( int i = 0 ; i < len; i++ ) {
                int index = i *  2 ;
                int    a = stringKey.indexOf(chars[index]);
                int     b = stringKey. indexOf (chars[index + 1 ]);
                bytes[i] = (byte) (a << 4 | b);
            }
            // For fixedKey 107 and length 93, key = (byte)(107 ^ 93) = 54.
            byte    key = ( byte )(fixedKey ^ length ); // 使用异或掩码
            bytes[ 0 ] ^= ( byte ) 0x7c ;
            for ( int        i = 1 ; i < len; i++ ) {
                bytes[i] ^= bytes[i - 1 ] ^ key;
            }
            String str = new String ( bytes,stringKey);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" ;
    }
    
    private static final String stringKey = "";
    
    private static final int length = 93 ;
    
}
