/*
 * Handles the first short-video response. If the text contains a decoded marker, it strips a
 * decoded piece, splits on a decoded separator and starts one DownloadRunnable thread per segment.
 * Otherwise, or on any exception, it hides the result area with a transition and shows a toast.
 * Failure only closes the loading dialog.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import common.AppUtils;
import common.ResponseCallback;

public final class ShortVideoListCallback extends ResponseCallback {
	public final ShortVideoActivity activity;
	
	@SuppressLint("SimpleDateFormat")

	@Override
	public final void onSuccess(int statusCode, Object response) {

		String _response = (String) response;
		AppUtils.loadingDialog.dismiss();
		try {
			// Without the marker, no thread starts and the fallback UI runs.
			if (_response.contains(decryptString(""))) {
				//每段数据开启一个线程
				String[] _json = AppUtils.strip(_response, decryptString(""), "").split(decryptString(""));
				// The threads are neither joined nor ordered, so the segments' requests can
				// complete in any order.
				for (String _data: _json) {
					new Thread(new DownloadRunnable(1, this, _data)).start();
				}
			}else {
				TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
				activity.binding.linear.setVisibility(View.INVISIBLE);
				Toast.makeText(activity.context, decryptString(""), Toast.LENGTH_SHORT).show();
			}
		}catch (Exception err) {
			err.printStackTrace();
			TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
			activity.binding.linear.setVisibility(View.INVISIBLE);
			Toast.makeText(activity.context, decryptString(""), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onFailure(Exception err) {

		AppUtils.loadingDialog.dismiss();
	}

		/**
			 * 解密字符串的方法。
			 *
			 * @param str 要解密的字符串。
			 * @return 解密后的字符串。如果发生异常，则返回一个空字符串。
			 */
		
			public static String decryptString(String str){
			// Same pair-to-byte scheme as the other decoders in this package, using this class's
			// two constants. A string of odd length drops its last character.
			try {
			int len = str.length();
			int size = len / 2;
			char[] charArray = str.toCharArray();
			byte[] byteArray = new byte[size];
			for (int i = 0; i < size; i++) {
			int index1 = "".indexOf(charArray[i * 2]);
			int index2 = "".indexOf(charArray[i * 2 + 1]);
			int ed = index1 << 4;
			byteArray[i] = (byte) (ed | index2);
			}
			// sourcebyte aliases byteArray, so decoding happens in place. Step i reads the raw
			// byte at i before overwriting it, and byteArray[i-1] already holds decoded output.
			byte[] sourcebyte = byteArray;
			byte c;
			byte keysc = (byte) 0x3f; // 初始化keysc的值
			c = (byte) 0x5c;
			byteArray[0] = (byte) (sourcebyte[0] ^ c);
			for (int i = 1; i < size; i++) {
			byteArray[i] = (byte) (byteArray[i - 1] ^ sourcebyte[i] ^ keysc);
			}
			return new String(byteArray, "");
			} catch (Exception e) {
			e.printStackTrace();
			}
			return "";
			}
	public ShortVideoListCallback(ShortVideoActivity activity) {
		super(1);
		this.activity = activity;
	}
}
