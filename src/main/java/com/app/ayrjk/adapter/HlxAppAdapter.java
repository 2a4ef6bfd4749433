/*
 * Fills an image-and-text cell for each HashMap row. Glide loads a picture from one map value, and
 * two text views show further values. Every key and literal is produced by the class's own
 * stringDecrypt. The view type equals the row index, so no two rows report the same type.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemImageVxatBinding binding = (ItemImageVxatBinding) view;
        
         // override with Integer.MIN_VALUE on both sides is Glide's original-size marker, so the
         // bitmap is requested at full size and only then centre-cropped. The value is turned into
         // text first, so a missing key loads the string "null".
         WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 121)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
         // String.valueOf shows the word "null" for an absent key rather than throwing.
         binding.name.setText(String.valueOf(item.get(stringDecrypt("", 121))));
         // The content joins two map values, each followed by a decoded literal. String
         // concatenation turns a missing value into "null".
         binding.content.setText(item.get(stringDecrypt("", 121)) + stringDecrypt("", 121) +  item.get(stringDecrypt("", 121)) + stringDecrypt("", 121));
    }
    
    public HlxAppAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    /**
     * Each pair of characters gives one byte from their indices in stringKey, high nibble first.
     * The first byte is then XORed with a fixed constant, and each later byte is XORed with the
     * already-changed byte before it and with key. Any exception results in an empty string.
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
            // For fixedKey 121 and length 53, key = (byte)(121 ^ 53) = 76.
            byte    key = ( byte )(fixedKey ^ length ); // 使用异或掩码
            bytes[ 0 ] ^= ( byte ) 0x58 ;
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
    
    private static final int length = 53 ;
    
}
