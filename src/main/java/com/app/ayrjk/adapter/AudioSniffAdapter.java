/*
 * Binds rows of sniffed audio entries from string-keyed maps. Each row shows a file name guessed
 * from a URL entry and a size formatted for reading. The map keys and replacement strings come
 * from stringDecrypt, and no state is kept beyond the list handed to BaseAdapter.
 */
package com.app.ayrjk.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import tools.AppUtils;

public class AudioSniffAdapter  extends BaseAdapter<HashMap<String, Object>>   {

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemAudioSniffBinding.class;
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		// Returns the position itself, so each row reports its own view type.
		return position;
	}

	@Override
	public void onBindView(ViewBinding binding, final HashMap<String, Object> _data , final int position,final int viewType,ArrayList<HashMap<String, Object>> customData){

		final com.app.ayrjk.databinding.ItemAudioSniffBinding ItemAudioSniffBinder = (com.app.ayrjk.databinding.ItemAudioSniffBinding)binding;

		// URLUtil.guessFileName works from the URL alone here, because no content disposition or
		// MIME type is passed.
		ItemAudioSniffBinder.name.setText(URLUtil.guessFileName(String.valueOf(_data.get(stringDecrypt("", 115))), null, null));
		// The size text goes through a decoded replacement, is parsed as a double and rounded to a
		// long (2048.6 becomes 2049), then formatted by AppUtils.formatSize. Text that is not a
		// number throws NumberFormatException out of the bind.
		ItemAudioSniffBinder.content.setText(AppUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 115))).replace(stringDecrypt("", 115), stringDecrypt("", 115))))));
	}

	// Decodes a hex string whose bytes are XOR-chained with the key
	public static String stringDecrypt(String src , int key) {
		// Same chained scheme as the other adapters, but the key is XORed with 7 (115 becomes 116)
		// and the first byte with 0x68.
		try{int len=src.length()/2;char[] chars=src.toCharArray();byte[] data=new byte[len];for(int i=0;i<len;i++){int pos=i*2;data[i]=(byte) (("".indexOf(chars[pos])<<4)|"".indexOf(chars[pos+1]));} key^=7;data[0]=(byte) (data[0]^0x68);for(int i=1;i<len;i++){data[i]=(byte) (data[i]^data[i-1]^key);}
			return new String(data,"");}catch (Exception err){err.printStackTrace();return "";	}}

	public AudioSniffAdapter(ArrayList<HashMap<String, Object>> _list) {
		super(_list);
	}
}
