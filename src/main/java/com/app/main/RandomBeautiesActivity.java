/*
 * Screen that fetches one video address from a remote JSON endpoint, plays it and can queue a
 * download of the current address. initActivity styles the bars and toolbar, builds a video view
 * on the ExoPlayer factory with a controller of six layers and calls getVideo once; the refresh
 * menu item calls getVideo again. The url field keeps the last parsed address and gates the
 * download item. Playback follows the activity lifecycle: it is paused and resumed with the
 * activity, and it is released on destroy and before each new fetch.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import component.CompletionLayer;
import component.ErrorLayer;
import component.PlaybackControlLayer;
import component.PrepareLayer;
import component.TitleLayer;

import gesture.GestureLayer;

import http.HttpRequest;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;

import player.PlayerController;

import util.AppUtils;
import util.ResponseCallback;
import util.StorageHelper;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {
	
	/**
	 * Stays null until the first reply has been parsed; the download menu item does nothing until
	 * then.
	 */
	private String url;
	private PlayerController controller;

	
	@Override
	@SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.titleBar(binding.toolbar);
		bar.statusBarDarkFont((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
		bar.navigationBarDarkIcon((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
		bar.init();
		ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
			@Override
			@NonNull
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				final Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(AppUtils.dpToPx(context, 0.0F), AppUtils.dpToPx(context, 0.0F), AppUtils.dpToPx(context, 0.0F), AppUtils.dpToPx(context, 0.0F) + navigationBarsInsets.bottom);
				return WindowInsetsCompat.CONSUMED;
			}
		});
		binding.toolbar.setTitle(stringDecrypt("", 27));
		setSupportActionBar(binding.toolbar);
		// requireNonNull throws at once if no action bar was installed; once setSupportActionBar
		// has run, one is present.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolbar.setNavigationOnClickListener(new BackClickListener(2 , this));
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new PlayerController(this);
		// The layers are added in this order before the controller is attached to the video view
		// below.
		controller.addControlComponent(new CompletionLayer(this));
		controller.addControlComponent(new ErrorLayer(this));
		controller.addControlComponent(new PrepareLayer(this));
		controller.addControlComponent(new TitleLayer(this));
		controller.addControlComponent(new PlaybackControlLayer(this));
		controller.addControlComponent(new GestureLayer(this));
		binding.videoview.setVideoController(controller);
		getVideo();
	}
	
	@Override
	public void onBackPressed() {
		// The video view gets the back press first; the activity closes only when the view reports
		// it did not handle it.
		if (!binding.videoview.onBackPressed()) {
		super.onBackPressed();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		// Item ids 0 (refresh) and 1 (download) are the ids matched in onOptionsItemSelected.
		_menu.add(0, 0, 0, stringDecrypt("", 27)).setIcon(R.drawable.ic_refresh_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		_menu.add(0, 1, 0, stringDecrypt("", 27)).setIcon(R.drawable.ic_file_download_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(_menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the player when the activity is destroyed, so it does not keep running after
		// the screen has gone.
		binding.videoview.release();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		int _id = _item.getItemId();
		if (_id==0) {
			getVideo();
		}
		// Both checks run separately, but one item id can match only one of them.
		if (_id==1 && url != null) {
			// Permission and file-in-use checks are switched off. The file path joins the download
			// directory, the app name and the current time, formatted with a decoded pattern, so
			// each download gets a name based on the time it was started.
			Aria.download(context)
			.load(url)
			.ignoreCheckPermissions()
			.ignoreFilePathOccupy()
			.setExtendField(stringDecrypt("", 27))
			.setFilePath(StorageHelper.getDownloadDir() + stringDecrypt("", 27) + getString(R.string.app_name) + stringDecrypt("", 27) + new SimpleDateFormat(stringDecrypt("", 27)).format(new Date()) + stringDecrypt("", 27))
			.create();
			Snackbar snackBar = Snackbar.make(binding.getRoot(),stringDecrypt("", 27), Snackbar.LENGTH_LONG);
			snackBar.setAction(stringDecrypt("", 27), new ActivityClickListener2(this, 2));
			snackBar.show();
		}
		return super.onOptionsItemSelected(_item);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		binding.videoview.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}

	
	private void getVideo() {
		// Stops and releases the current video before the request, so the old one does not play
		// while the new address loads.
		binding.videoview.release();
		AppUtils.showLoading(context);
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.url = stringDecrypt("", 27);
		httpRequest.request().enqueue(new ResponseCallback(1) {
			@Override
			public final void onSuccess(int responseCode, Object response) {
				String body = (String) response;
				AppUtils.loadingDialog.dismiss();
				try {
					// Gson returns null for an empty body, and the data.get call that follows then
					// throws NullPointerException, which this catch handles together with
					// malformed JSON.
					final HashMap<String, Object> data = new Gson().fromJson(body, new HashMapTypeToken23().getType());
					// String.valueOf turns a missing key into the text "null", so url is non-null
					// after any reply that parses.
					url = String.valueOf(data.get(urlKey()));
					binding.videoview.setUrl(String.valueOf(data.get(urlKey())));
					binding.videoview.start();
				} catch (JsonParseException | NullPointerException e) {
					e.printStackTrace();
				}
			}
			// Decodes the fixed JSON key of the video address.
			public static String urlKey() {
			        try {
			            // Always decodes exactly four bytes, using the same hex lookup and chained
			            // XOR as the other decoders but with its own constants.
			            char[] hexChars = "".toCharArray();
			            byte[] result = new byte[4];
			            for (int i = 0; i < 4; i++) {
			                int index = i * 2;
			                int high = "".indexOf(hexChars[index]) << 4;
			                result[i] = (byte) ("".indexOf(hexChars[index + 1]) | high);
			            }
			            byte key = (byte) 104;
			            byte last = (byte) (result[0] ^ 0x2a);
			            result[0] = last;
			            for (int i = 1; i < 4; i++) {
			                last = (byte) (last ^ result[i] ^ key);
			                result[i] = last;
			            }
			            return new String(result, "");
			        } catch(Exception e) {
			            e.printStackTrace();
			            return "";
			        }
			    }
			@Override
			public final void onFailure(final Exception e) {
				// On failure only the dialog is closed. The player stays released, and url keeps
				// the address from the last success.
				AppUtils.loadingDialog.dismiss();
			}
		});
	}

	
	private void close(View _v) {
		finish();
	}

	
	private void downloadVideo(View _v) {
		// Opens the separate downloads screen.
		startActivity(new Intent(context, DownActivity.class));
	}
	

	
	// Decodes a hex string with a chained XOR key derived from mainKey.
	public static String stringDecrypt(final String source, final int mainKey) {
	        try {
	            int length = source.length() >> 1;
	            char[] hexChars = source.toCharArray();
	            byte[] result = new byte[length];
	            for (int i = 0; i < length; i++) {
	                result[i] = (byte) (("".indexOf(hexChars[i << 1]) << 4) | "".indexOf(hexChars[(i << 1) + 1]));
	            }
	            // With the mainKey of 27 used on this screen, the key is 0x1B ^ 0x18 = 0x03.
	            byte key = (byte) (mainKey ^ 0x18);
	            result[0] ^= 0x7a;
	            for (int i = 1; i < result.length; i++) {
	                // Each byte is XORed with the byte decoded just before it and with the key, so
	                // one wrong byte corrupts every byte after it.
	                result[i] = (byte) (result[i - 1] ^ result[i] ^ key);
	            }
	            return new String(result, "");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	       return "";
	    }

	// Entry points used by the click listener classes.
	public static void dispatchDownloadVideo(RandomBeautiesActivity activity, View view) {
		activity.downloadVideo(view);
	}

	public static void dispatchClose(RandomBeautiesActivity activity, View view) {
		activity.close(view);
	}
	}
