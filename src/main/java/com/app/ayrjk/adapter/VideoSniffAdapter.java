/*
 * Binds rows of a list of string-keyed maps to ItemVideoSniffBinding. For each row it starts a
 * SniffResultRunnable on a background thread, then fills the name, content and size text views on
 * the calling thread. bindThumbnail loads a thumbnail on a worker thread and posts the bitmap back
 * through BitmapUiRunnable, and setImageBitmap writes a bitmap into the row's image view. Every
 * map key and fixed text comes from stringDecrypt, which turns hex into bytes and then undoes an
 * XOR chain.
 */
package com.app.ayrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.SniffResultRunnable;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.BitmapUiRunnable;

import util.AppUtils;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
	public VideoSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemVideoSniffBinding.class;
	}
	
	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemVideoSniffBinding binding = (ItemVideoSniffBinding) _binding;
		// A new cached pool is created on every bind. Calling shutdown right after execute lets
		// the one queued task finish but accepts no further tasks, so the pool's threads end once
		// it completes.
		ExecutorService pool = Executors.newCachedThreadPool();
		// The runnable receives the adapter and this row's binding and runs alongside the text
		// setting below, so any view change it makes has to be posted to the UI thread.
		pool.execute(new SniffResultRunnable(1,_data,this,binding));
		pool.shutdown();
		binding.name.setText(String.valueOf(_data.get(stringDecrypt("",35))));
		binding.content.setText(stringDecrypt("",35));
		// The map value is turned to text, passed through a character replacement, parsed as a
		// double and rounded to a long before formatting. A value that does not parse throws
		// NumberFormatException out of onBindView.
		binding.size.setText(AppUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("",35))).replace(stringDecrypt("",35),stringDecrypt("",35))))));
	}
	
	/**
	 * Changes a view directly, so callers on a worker thread must post this call to the UI thread.
	 */
	public static void setImageBitmap(ItemVideoSniffBinding binding, Bitmap bitmap){binding.image.setImageBitmap(bitmap);}
	// Runs on a worker thread; the loaded thumbnail is applied on the UI thread
	public static void bindThumbnail(VideoSniffAdapter adapter, HashMap<String, Object> item, ItemVideoSniffBinding binding){
		((Activity) adapter.context).runOnUiThread(new BitmapUiRunnable(0,binding,AppUtils.loadThumbnail(String.valueOf(item.get(stringDecrypt("",35))))));
	}
	/**
	 * Maps each pair of characters to one byte by looking up each character's index in an alphabet
	 * string. It then undoes the XOR chain below. Any exception is printed and an empty string is
	 * returned.
	 */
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
			byte decryptionKey = (byte)(key ^ 0x2b);
			// For key 35 (0x23), decryptionKey is 0x23 ^ 0x2b = 0x08. The first byte has no
			// predecessor, so it is XORed only with 0x79.
			result[0] = (byte)(result[0] ^ 0x79);
			for (int i = 1; i < len; i++) {
				// Each byte is XORed with the already decoded previous byte, so the loop must run
				// left to right. For key 35, byte i becomes result[i-1] ^ result[i] ^ 0x08.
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
		// Every position reports its own view type. onCreateView ignores it and always returns the
		// same binding class.
		return position;
	}
}
