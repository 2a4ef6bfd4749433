/*
 * Binds rows of a list of string-keyed maps to ItemImageVxatBinding. It loads one map value as an
 * image through Glide into the row's image view and renders two map values as HTML into the name
 * and content text views. The map keys come from stringDecrypt, a hex decoder followed by an XOR
 * chain.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatAppAdapter extends BaseAdapter<HashMap<String, Object>> {
	public VxatAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageVxatBinding.class;
	}
	
	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemImageVxatBinding binding = (ItemImageVxatBinding) _binding;

		// String.valueOf turns a missing value into the text "null", which is then loaded.
		// Integer.MIN_VALUE for both sizes is Glide's Target.SIZE_ORIGINAL, so the request asks
		// for the source's own dimensions. The request is passed through
		// WebSocketFrameUtil.applyTransform, and into() runs on whatever that returns.
		WebSocketFrameUtil.applyTransform(300, true, Glide.with(context).load(String.valueOf((_data.get(stringDecrypt("",29))))).centerCrop().override(Integer.MIN_VALUE,Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
		// FROM_HTML_MODE_COMPACT parses the value's markup into styled text and separates block
		// elements with single line breaks. A missing value is shown as "null".
		binding.name.setText(HtmlCompat.fromHtml(String.valueOf((_data.get(stringDecrypt("",29)))),HtmlCompat.FROM_HTML_MODE_COMPACT));
		binding.content.setText(HtmlCompat.fromHtml(String.valueOf((_data.get(stringDecrypt("",29)))),HtmlCompat.FROM_HTML_MODE_COMPACT));
	
	}
	public static String stringDecrypt(String hex, int key) {
		try {
			// 将十六进制字符串转换为字节数组
			int len = hex.length() / 2;
			char[] data = hex.toCharArray();
			byte[] result = new byte[len];
			for (int i = 0; i < len; i++) {
				result[i] = (byte) (("".indexOf(data[i * 2]) << 4) | ("".indexOf(data[i * 2 + 1])));
			}
			// 解密过程
			byte decryptionKey = (byte)(key ^ 0x74);
			// For key 29 (0x1d), decryptionKey is 0x1d ^ 0x74 = 0x69. The first byte is XORed only
			// with 0x7c.
			result[0] = (byte)(result[0] ^ 0x7c);
			for (int i = 1; i < len; i++) {
				// Each step uses the already decoded previous byte, so the order is left to right.
				// Byte i becomes result[i-1] ^ result[i] ^ 0x69.
				result[i] = (byte)(result[i-1] ^ result[i] ^ decryptionKey);
			}
			return new String(result,"");
		} catch(Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		// Each position gets a distinct view type, while onCreateView returns the same binding
		// class for all of them.
		return position;
	}
}
