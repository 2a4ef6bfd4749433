/*
 * Binds a ranked music list in which each HashMap row shows a name, a content line and its
 * one-based rank. Both texts are coloured through ColorUtils. A "more" button forwards the row's
 * data and position to a listener that must also be a MultiListener. The class also tracks one
 * selected position and asks the RecyclerView to redraw the old and new selected rows when it
 * changes, though onBindView does not read that selection.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.MultiListener;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ColorUtils;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * -1 stands for no selection. getSelection returns the field unchanged.
     */
    private int selected = -1;

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMusicBangListBinding binding = (ItemMusicBangListBinding) viewBinding;

         binding.name.setText(String.valueOf(itemData.get(stringDecrypt("", 100))));
         binding.content.setText(String.valueOf(itemData.get(stringDecrypt("", 100))));
         // The rank is one-based, so position 0 shows "1".
         binding.text.setText(String.valueOf(position + 1));
         // Both text views use the same ColorUtils.getColor call with identical resource
         // arguments, resolved from context on every bind.
         binding.name.setTextColor(ColorUtils.getColor(context, 2130903313, 2131034172));
         binding.content.setTextColor(ColorUtils.getColor(context,2130903313,2131034172));

        // The listener is checked at bind time, so a listener set later only reaches rows bound
        // after the change.
        if (onMoreClickListener != null) {
            // OnMoreClickListener declares no methods, so the click casts the stored listener to
            // MultiListener. A listener that is not also a MultiListener throws ClassCastException
            // on click.
            binding.more.setOnClickListener(v -> ((MultiListener) onMoreClickListener).onItemClick(itemData, position));
        }

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        return 0;
    }

    public MusicKgAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    /**
     * Each character pair maps through stringKey to one byte, high nibble first. The first byte is
     * XORed with a constant, and each later byte is XORed with the already-changed byte before it
     * and with key. Any exception produces an empty string.
     */
    public static String stringDecrypt(String input, int fixedKey) {
        try {
            int len = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                int a = stringKey.indexOf(chars[index]);
                int b = stringKey.indexOf(chars[index + 1]);
                bytes[i] = (byte) (a << 4 | b);
            }
            // For fixedKey 100 and length 107, key = (byte)(100 ^ 107) = 15.
            byte key = (byte) (fixedKey ^ length); // 使用异或掩码
            bytes[0] ^= (byte) 0x7c;
            for (int i = 1; i < len; i++) {
                bytes[i] ^= bytes[i - 1] ^ key;
            }
            String str = new String(bytes, stringKey);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static final String stringKey = "";

    private static final int length = 107;

    private OnMoreClickListener onMoreClickListener;

    public int getSelection() {
        return this.selected;
    }

    /**
     * 设置选中项
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Setting the same position again sends no notifications. Otherwise the old row is
        // notified before the field changes, so both the previous and the new index are redrawn.
        if (this.selected != position) {
            
            notifyItemChanged(this.selected);
            this.selected = position;
            notifyItemChanged(this.selected);
        }
    }

    /**
     * An empty marker type: the actual click callback comes from MultiListener.
     */
    public interface OnMoreClickListener {
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        onMoreClickListener = listener;
    }

}
