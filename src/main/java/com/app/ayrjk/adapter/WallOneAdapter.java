/*
 * Binds rows of a list of string-keyed maps to ItemWallOneBinding by loading one image through
 * Glide into the row's image view. The load source is a map value concatenated with a second
 * decoded string. Both the key and that suffix come from stringDecrypt, which converts hex into
 * bytes and then undoes an XOR chain.
 */
package com.app.ayrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemWallOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {
	public WallOneAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemWallOneBinding.class;
	}
	
	@Override
	public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemWallOneBinding binding = (ItemWallOneBinding) _binding;
		{
			// String concatenation turns a missing map value into the text "null" before the
			// suffix. CENTER_OUTSIDE downsampling keeps the decoded image at least as large as the
			// target on both sides, so CenterCrop can fill it. The size override requests the
			// source's original dimensions.
			WebSocketFrameUtil.applyTransform(300, true,Glide.with(context).load(_data.get(stringDecrypt("",40))+stringDecrypt("",40)).downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop()).override(Integer.MIN_VALUE,Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
		}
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
			byte decryptionKey = (byte)(key ^ 0x29);
			// For key 40 (0x28), decryptionKey is 0x28 ^ 0x29 = 0x01. The first byte is XORed only
			// with 0x19.
			result[0] = (byte)(result[0] ^ 0x19);
			for (int i = 1; i < len; i++) {
				// Each byte depends on the decoded byte before it, so the loop runs left to right.
				// Byte i becomes result[i-1] ^ result[i] ^ 0x01.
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
		// Every position returns its own view type, but every type inflates ItemWallOneBinding.
		return position;
	}
}
