/*
 * Lets the user paste or type text, send it to one of the short-video APIs listed in
 * FirstActivity.shortvideo_api, and play the result in a video view. The field position selects
 * the API entry, and api holds that entry's URL. The toolbar menu can change both fields, and the
 * fetch button reads them. Every visible string and every config key is produced at run time by
 * stringDecrypt. The video view is paused, resumed and released with the activity lifecycle.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import common.AppUtils;
import component.CompleteComponent;
import component.ErrorComponent;
import component.GestureComponent;
import component.PrepareComponent;
import component.StatusComponent;
import component.TitleComponent;
import http.HttpRequest;
import http.UrlRequest;
import com.google.gson.Gson;
import player.VideoController;
import com.google.gson.reflect.TypeToken;
import util.ConfigLoader;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
	
	/**
	 * Index into FirstActivity.shortvideo_api of the chosen API entry. The menu dialog changes it,
	 * and onFetchClick reads the method, params and headers from that entry.
	 */
	private int position = 0;
	/**
	 * Stays null if the API list is empty, because initActivity catches the
	 * IndexOutOfBoundsException from get(0).
	 */
	private String api;
	private VideoController controller;
	
	@Override
	@SuppressLint("RestrictedApi")
	public void initActivity(Bundle savedInstanceState) {
		//沉浸式状态栏
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 33));
		binding.ctl.setSubtitle(stringDecrypt("", 33));
		binding.toolbar.setNavigationOnClickListener(view -> handleBackClick(this, view));
		// The player factory and controller must be attached before any playback starts. The six
		// components layer title, status, error, completion, gesture and preparation UI over the
		// player.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new VideoController(this);
		controller.addControlComponent(new TitleComponent(this));
		controller.addControlComponent(new StatusComponent(this));
		controller.addControlComponent(new ErrorComponent(this));
		controller.addControlComponent(new CompleteComponent(this));
		controller.addControlComponent(new GestureComponent(this));
		controller.addControlComponent(new PrepareComponent(this));
		binding.videoview.setVideoController(controller);
		try {
			api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 33)));
		}catch (IndexOutOfBoundsException err) {
			err.printStackTrace();
		}
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4)  {
				
			}
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Typing clears the error that onFetchClick shows for empty input.
				binding.textInputLayout1.setErrorEnabled(false);
			}
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		binding.fab.setOnClickListener(view -> handleFetchClick(this, view));
		binding.textInputLayout1.setEndIconOnClickListener(view -> handlePasteClick(this, view));
	}
	
	
	private void getVideoUrl(String url, String method, HashMap<String, String> params, HashMap<String, String> headers, String id) {
		// Stops and frees any current playback before a new request replaces it.
		binding.videoview.release();
		AppUtils.showLoading(context);
		if (method.equals(stringDecrypt("", 33))) {
			HttpRequest request = new HttpRequest();
			request.params = params;
			request.headers = headers;
			// The encoded id is appended directly to the API URL. The UrlRequest branch below
			// sends the bare url and lets its params carry the data.
			request.url = new StringBuilder().append(url).append(ConfigLoader.encode(id)).toString();
			request.build().enqueue(new ShortVideoListCallback(this));
		}
		if (method.equals(stringDecrypt("", 33))) {
			UrlRequest request = new UrlRequest();
			request.params = params;
			request.headers = headers;
			request.url = url;
			request.build().enqueue(new ShortVideoUrlListCallback(this));
		}
	}
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add( 0,  0,  0, stringDecrypt("", 33)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add( 0,  1,  0, stringDecrypt("", 33)).setIcon(R.drawable.download_24px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == 0) {
			// Builds the dialog labels from the same key of every API entry, in list order, so a
			// checked index maps straight back to shortvideo_api.
			String[] ee = new String[FirstActivity.shortvideo_api.size()];
			for (int _i=0; _i < FirstActivity.shortvideo_api.size(); _i++) {
				ee[_i] = String.valueOf(FirstActivity.shortvideo_api.get(_i).get(stringDecrypt("", 33)));
			}
			
			AlertDialog dialog = new MaterialAlertDialogBuilder(context)
			.setPositiveButton(stringDecrypt("", 33), (dialog1, which) -> {
				AlertDialog dialog2 = (AlertDialog) dialog1;
				ListView listView=dialog2.getListView();
				int selectedPosition = listView.getCheckedItemPosition();
				// getCheckedItemPosition returns -1 when nothing is checked, and then api and
				// position stay unchanged.
				if (selectedPosition !=-1 ) {
					api = String.valueOf(FirstActivity.shortvideo_api.get(selectedPosition).get(stringDecrypt("", 33)));
					position = selectedPosition;
					Toast.makeText(this, stringDecrypt("", 33), Toast.LENGTH_SHORT).show();
				}
			}).setNegativeButton(stringDecrypt("", 33), null).setSingleChoiceItems(ee, position, null).create();
			dialog.setTitle(stringDecrypt("", 33));
			dialog.show();
		}
		if (id == 1) {
			startActivity(new Intent().setClass(context, DownActivity.class));
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		binding.videoview.pause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		binding.videoview.release();
		
	}
	
	private void onBackClick(View _view) {
		onBackPressed();
	}
	
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onBackPressed() {
		// Outside fullscreen, back finishes the activity. In fullscreen, back only forces portrait
		// orientation and leaves fullscreen, so a second press is needed to close.
		if (!binding.videoview.isFullScreen()) {
			supportFinishAfterTransition();
		}else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if (activity != null && binding.videoview.isFullScreen()) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				binding.videoview.stopFullScreen();
			}
		}
	}
	
	private void onFetchClick(View _view) {
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
			// Sends the API URL, the method string from the selected entry, and params parsed from
			// that entry's JSON text into a String map. The headers come from another JSON text
			// after a placeholder inside it is replaced by the encoded input. The raw input is
			// also passed as the id. An empty field shows an error instead.
			getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 33))), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 33))), new TypeToken<HashMap<String, String>>(){}.getType()), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 33))).replace(stringDecrypt("", 33), ConfigLoader.encode(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>(){}.getType()), String.valueOf(binding.textInputEditText.getText()));
		}else {
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 33));
		}
	}
	
	private void onPasteClick(View _view) {
		// Overwrites the field with the clipboard text and does not append to it.
		binding.textInputEditText.setText(AppUtils.getClipboardText(context));
	}
	
	/**
	 * 解密字符串的方法。
	 *
	 * @param str 要解密的字符串。
	 * @param key 解密所需的密钥。
	 * @return 解密后的字符串。如果发生异常，则返回一个空字符串。
	 */
	public static String stringDecrypt(String str, int key) {
		// Reads the input two characters at a time. Each character's index in a lookup string
		// becomes a 4-bit half, so a string of 2n characters gives n bytes. Any exception,
		// including an empty input where byteArray[0] does not exist, ends in the empty string.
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
			// This is the same array, not a copy. Each step reads sourcebyte[i] before overwriting
			// it, so the in-place decoding still sees the original byte.
			byte[] sourcebyte = byteArray;
			byte c;
			
			byte keysc = (byte) key;
			c = (byte) ((byte) keysc ^ (byte) 0x72);
			byteArray[0] = (byte) (sourcebyte[0] ^ (byte) 0x40);
			keysc = c;
			// Chained XOR: each output byte is the previous output byte XOR the input byte XOR the
			// derived key. For example, with inputs a, b, c and key k, the outputs are a^0x40,
			// then (a^0x40)^b^k, then that value ^c^k.
			for (int i = 1; i < size; i++) {
				byteArray[i] = (byte) (byteArray[i - 1] ^ sourcebyte[i] ^ keysc);
			}
			return new String(byteArray, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
			/**
			 * The static forwarders let the lambdas in initActivity reach the private click
			 * handlers.
			 */
			public static void handleBackClick(ShortVideoActivity context, View _view) {
				context.onBackClick(_view);
			}
	
			public static void handleFetchClick(ShortVideoActivity context, View _view) {
				context.onFetchClick(_view);
			}
	
			public static void handlePasteClick(ShortVideoActivity context, View _view) {
				context.onPasteClick(_view);
			}
}
