/*
 * Handles the music search response for MusicKgActivity. It closes the shared loading dialog,
 * parses the JSON into a map, extracts one entry as a list of maps, and installs a MusicKgAdapter
 * on the activity's recycler with a transition. Row and more-button clicks are routed through
 * ResultClickListener and MultiListener, which hold this callback. decryptString turns hex-like
 * character pairs into text with a chained XOR.
 */
package com.app.main;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.MusicKgAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.JsonParseException;

import com.google.gson.reflect.TypeToken;

import util.AppUtils;

import util.ResponseCallback;

/**
 * 请求回调：解析返回的数据并显示列表
 */
public final class MusicKgSearchCallback extends ResponseCallback {
	public final MusicKgActivity activity;

	@Override
	public final void onResponse(int source, Object response) {
		String json = (String) response;
		
		// Dismissed before parsing so the spinner closes even if parsing throws.
		AppUtils.loadingDialog.dismiss();
		
		try {
			MusicKgActivity.setResultMap(activity, (HashMap<String, Object>) new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType()));
			// The entry is serialised back to JSON and re-parsed so that Gson's untyped nested
			// value becomes an ArrayList of maps.
			MusicKgActivity.setResultList(activity, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(MusicKgActivity.getResultMap(activity).get(decryptString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
			TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
			MusicKgAdapter resultAdapter = new MusicKgAdapter(MusicKgActivity.getResultList(activity));
			resultAdapter.setOnItemClickListener(new ResultClickListener(1, this));
			resultAdapter.setOnMoreClickListener(new MultiListener(0, this));
			activity.binding.rv.setAdapter(resultAdapter);
			
		} catch (JsonParseException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onError(Exception error) {
		
		AppUtils.loadingDialog.dismiss();
	}

	public MusicKgSearchCallback(MusicKgActivity activity) {
		super(1);
		this.activity = activity;
	}
	
	/**
	 * Each character pair becomes one byte: the first character's index in the alphabet string is
	 * the high nibble and the second's is the low nibble. The first byte is XORed with a constant,
	 * and each later byte with the previous output and the key, so every byte depends on all
	 * earlier ones. An odd final character is ignored, and any exception yields the empty string.
	 */
	public static String decryptString(String str) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] result = new byte[len];

            for (int i = 0; i < len; i++) {
                int hi = "".indexOf(chars[i * 2]) << 4;
                int lo = "".indexOf(chars[i * 2 + 1]);
                result[i] = (byte) (hi | lo);
            }

            byte k = (byte) '>';
            byte prev = (byte) (result[0] ^ '\004');
            result[0] = prev;

            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ result[i] ^ k);
                result[i] = prev;
            }

            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
	
	
}
