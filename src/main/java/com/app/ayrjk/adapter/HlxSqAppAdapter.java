/*
 * Shows one text row per HashMap item: a title taken straight from the map, and a second line that
 * formats a numeric map value as a date. The keys and the format pattern come from stringDecrypt.
 * Rows report their index as the view type.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemMusicOneBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Returning the position gives every row a view type value of its own.
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) view;
        
         binding.song.setText(String.valueOf(item.get(stringDecrypt("", 85))));
         // The stored value is read as text, parsed as a double and rounded to whole milliseconds
         // for Date. For example, "1234.6" becomes 1235. A missing or non-numeric value makes
         // parseDouble throw NumberFormatException, which is not caught in this method.
         Date date = new Date(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 85))))));
        // A fresh SimpleDateFormat is created on every bind, with the decoded pattern, the default
        // locale and the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(stringDecrypt("", 85));
         binding.singer.setText(formatter.format(date));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    /**
     * Each character pair is mapped through stringKey into a byte, high nibble from the first
     * character. The first byte is XORed with a constant, and each later byte is chained to its
     * changed predecessor and to key. On any exception the result is an empty string.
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
            // For fixedKey 85 and length 9, key = (byte)(85 ^ 9) = 92.
            byte    key = ( byte )(fixedKey ^ length ); // 使用异或掩码
            bytes[ 0 ] ^= ( byte ) 0x75 ;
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
    
    private static final int length = 9 ;
    
}
