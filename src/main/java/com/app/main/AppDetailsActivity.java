/*
 * Shows a detail screen for one app entry whose fields arrive as intent extras, then loads more
 * details over HTTP and offers several ways to reach the download. initActivity styles the system
 * bars and fills the views through initData. It also wires the WebView so a page-triggered
 * download is queued with Aria and DownActivity opens, and it picks up to five random entries from
 * a JSON list extra for a hot list. The download button leads either to TaskActivity or to a
 * three-button dialog whose choices load a page into the WebView, open the link through an
 * implicit intent, or copy it. Tapping a hot entry starts a fresh AppDetailsActivity that carries
 * the same JSON list.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.AppListAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import config.ConfigLoader;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import util.AppUtils;
import util.ResponseCallback;
import util.StorageHelper;

/**
 * binding and context are inherited from BaseActivity and are used from initActivity onward.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
	
	private String url;
	/**
	 * Every entry parsed from the JSON list extra; openItem serializes it again so the next detail
	 * screen draws from the same pool.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * The randomly chosen subset shown in the hot RecyclerView.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar
		.with(this)
		.transparentNavigationBar()
		.navigationBarColor(com.app.main.R.color.transparent)
		.transparentStatusBar()
		.statusBarDarkFont(false)
		.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
		.init();
		// - 主代码 -
		binding.back.setOnClickListener((v) -> onBackClicked(AppDetailsActivity.this, v));
		AppUtils.setCorners(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
		AppUtils.setCorners(context, binding.bottom, 24, 24, 0, 0);
		
		initData();
		// Fires when a page in the WebView starts a download, for example after openWebInApp's
		// loadUrl. The loading dialog shown there is dismissed here; any exception from that
		// dismiss is printed and ignored so the download is still queued.
		binding.webview.setDownloadListener((String url, String userAgent, String contentDisposition, String mimetype, long contentLength) -> {
			this.url = url;
			try {
				AppUtils.loadingDialog.dismiss();
			}catch (Exception e) {
				e.printStackTrace();
			}
			// Queues the task with Aria, skipping its permission and occupied-path checks. The
			// target path joins the save directory, the storageRoot string resource and the
			// displayed app name, and DownActivity opens right after create().
			Aria.download(context)
					.load(url)
					.ignoreCheckPermissions()
					.ignoreFilePathOccupy()
					.setExtendField(getIntent().getStringExtra(stringDecrypt("",23)))
					.setFilePath(StorageHelper.getSavePath() + stringDecrypt("",23) + getString(com.app.main.R.string.storageRoot) + stringDecrypt("",23) + binding.name.getText() + stringDecrypt("",23)).create();
			startActivity(new Intent(context, DownActivity.class));
		});
		// Returning true after loadUrl keeps every followed link inside this WebView instead of
		// handing it to another app.
		binding.webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		binding.download.setOnClickListener((v) -> onDownloadClicked(AppDetailsActivity.this, v));
		
		// TypeToken keeps the generic type so Gson builds HashMaps inside an ArrayList. If the
		// extra is missing, Gson returns null, and list.size() below then throws a
		// NullPointerException that the catch turns into a hidden hot section.
		list = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(getIntent().getStringExtra(stringDecrypt("",23)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		try {
			// pick up to five random entries for the "hot" list
			if (list.size() < 5) {
				int[] q = new int[list.size()];
				q[0] = 0;
				for (int i = 0; i < list.size(); i++) {
					// A draw already used in an earlier slot decrements i, so the outer loop
					// redraws the same slot. Example with eight entries: slot 0 draws 3; slot 1
					// draws 3 again, matches q[0] and retries; it then draws 5, which stays in
					// q[1]. Each finished slot therefore holds a distinct index.
					int A = (int) (Math.random() * list.size());
					for (int j = 0; j <= i; j++) {
						if (j < i && q[j] == A) {
							i--; // drawn before: draw this slot again
							break;
						}
						q[i] = A;
						
					}
				}
				// Copies five keyed fields from each chosen entry into a fresh map, so rows carry
				// only those values and not the full entry.
				for (int i = 0; i < list.size(); i++) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					listmap.add(map);
				}
			}
			
			else {
				// Five distinct random indexes out of the whole list, drawn the same way as above.
				int[] q = new int[5];
				q[0] = 0;
				for (int i = 0; i < 5; i++) {
					int A = (int) (Math.random() * list.size());
					for (int j = 0; j <= i; j++) {
						if (j < i && q[j] == A) {
							i--; // drawn before: draw this slot again
							break;
						}
						q[i] = A;
						
					}
				}
				for (int i = 0; i < 5; i++) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					map.put(stringDecrypt("",23), list.get(q[i]).get(stringDecrypt("",23)));
					listmap.add(map);
				}
			}
		}catch (NullPointerException | IndexOutOfBoundsException e) {
			e.printStackTrace();
			binding.hot.setVisibility(View.GONE);
		}
		// Click callbacks report the row position, which openItem uses as an index into listmap.
		AppListAdapter RV = new AppListAdapter(listmap);
		RV.setOnItemClickListener((v, data, i) -> onItemClicked(AppDetailsActivity.this, v, data, i));
		binding.rv.setAdapter(RV);
		
		
	}
	
	/**
	 * Fills the name, content and size views and the header image straight from extras. It then
	 * requests more details; the response later sets the download button label, the info text and
	 * a second image.
	 */
	private void initData() {
		binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 23)));
		binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 23)));
		binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 23)));
		// Glide treats Integer.MIN_VALUE as its original-size marker, so the image is loaded at
		// full size before centerCrop.
		WebSocketFrameUtil.applyTransform(300, true, 
			Glide.with(context).load(getIntent().getStringExtra(stringDecrypt("", 23))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
		
		http.HttpRequest request = new http.HttpRequest();
		request.url = getIntent().getStringExtra(stringDecrypt("", 23));
		// The device's default WebView user agent is sent as a header value.
		request.addHeader(stringDecrypt("", 23), WebSettings.getDefaultUserAgent(context));
		request.getCallbacks().addCallback(new ResponseCallback(1) {
			@Override
			@SuppressLint("")
			public final void onSuccess(int responseCode, Object responseAsObject) {
				String response = (String)responseAsObject;
				// Animates the coming changes to the button text, info text and image instead of
				// letting them jump.
				TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
				boolean hasInfo;
				try {
					// If the button label cannot be derived or hasInfo cannot be computed, the
					// method returns before touching the info views.
					binding.download.setText(AppUtils.decrypt(response, decryptDetailsString(""), decryptDetailsString("")));
					hasInfo = response.contains(decryptDetailsString(""));
				}catch (Exception e) {
					e.printStackTrace();
					return;
				}
				try {
					RequestBuilder<Drawable> thumb;
					// Three paths produce the thumbnail. When info is present and the key from
					// ConfigLoader.extractKey contains a decoded marker, the image comes from that
					// key. Otherwise, or when no info is present, it comes from the
					// FirstActivity.lanzou entry at the index extra, defaulting to 0. All three
					// paths use the same 300 ms cross-fade.
					if (hasInfo) {
						String json = AppUtils.decrypt(response, decryptDetailsString(""), decryptDetailsString(""));
						// The text left after removing the extracted key is decoded again and
						// rendered as HTML.
						binding.info.setText(HtmlCompat.fromHtml(AppUtils.decrypt(json.replace(ConfigLoader.extractKey(json), "").trim(), decryptDetailsString(""), ""), 63));
						if (ConfigLoader.extractKey(json).contains(decryptDetailsString(""))) {
							thumb = Glide.with(AppDetailsActivity.this).load(AppUtils.decrypt(ConfigLoader.extractKey(json), "", decryptDetailsString(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
						}
						else {
							RequestManager manager = Glide.with(AppDetailsActivity.this);
							Object image = FirstActivity.lanzou.get(getIntent().getIntExtra(decryptDetailsString(""), 0)).get(decryptDetailsString(""));
							thumb = manager.load(image).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
						}
					}
					else {
						RequestManager manager = Glide.with(AppDetailsActivity.this);
						Object image = FirstActivity.lanzou.get(getIntent().getIntExtra(decryptDetailsString(""), 0)).get(decryptDetailsString(""));
						thumb = manager.load(image).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
					}
					thumb.into(binding.infoImage);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Decodes a hex string with a chained XOR
			public static String decryptDetailsString(String string) {
				try {
					int length = string.length() / 2;
					char[] chars = string.toCharArray();
					byte[] bytes = new byte[length];
					for (int i = 0; i < length; i++) {
						int pos = i * 2;
						int high = "".indexOf(chars[pos]) << 4;
						bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
					}
					byte mask = (byte) 102;
					byte last = (byte) (bytes[0] ^ 0x59);
					bytes[0] = last;
					for (int i = 1; i < length; i++) {
						last = (byte) (last ^ bytes[i] ^ mask);
						bytes[i] = last;
					}
					return new String(bytes, "");
				}catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}

			// Failures are ignored, so the views keep the values initData set from extras.
			@Override
			public final void onFailure(Exception exception) {
				
			}
		});
	}
	
	// Decodes a hex string with a chained XOR derived from the key
	public static String stringDecrypt(String string, int key) {
		try {
			int length = string.length() / 2;
			char[] chars = string.toCharArray();
			byte[] bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			byte mask = (byte) (key ^ 0x3f);
			byte last = (byte) (bytes[0] ^ 0x1b);
			bytes[0] = last;
			for (int i = 1; i < length; i++) {
				last = (byte) (last ^ bytes[i] ^ mask);
				bytes[i] = last;
			}
			return new String(bytes, "");
		}catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Each static handler below only forwards to the matching private instance method of the given
	 * activity.
	 */
	public static void onBackClicked(AppDetailsActivity activity, View _v) {
		
		activity.goBack(_v);
	}
	public static void onDownloadClicked(AppDetailsActivity activity, View _v) {
		
		activity.downloadApp(_v);
	}
	public static void onOpenWebClicked(AppDetailsActivity activity, AlertDialog dialog, View v) {
		activity.openWebInApp(dialog,v);
	}
	public static void onCopyLinkClicked(AppDetailsActivity activity, AlertDialog dialog, View v) {
		activity.copyLink(dialog,v);
	}
	public static void onItemClicked(AppDetailsActivity activity, View v, HashMap<String, Object> data, int pos) {
		activity.openItem(v,data,pos);
	}
	
	/**
	 * Closes the choice dialog and shows the loading dialog, which stays up until the download
	 * listener, the error path or onFailure dismisses it.
	 */
	private void openWebInApp(AlertDialog dialog, View v){
		dialog.dismiss();
		AppUtils.showLoadDialog(this);
		http.HttpRequest request = new http.HttpRequest();
		request.url = getIntent().getStringExtra(stringDecrypt("", 23)).replace(stringDecrypt("", 23), stringDecrypt("", 23));
		request.addHeader(stringDecrypt("", 23), WebSettings.getDefaultUserAgent(this));
		request.getCallbacks().addCallback(new ResponseCallback(1) {
			@Override
			@SuppressLint("")
			public final void onSuccess(int responseCode, Object responseAsObject) {
				String response = (String)responseAsObject;
				try{
					// On success, the WebView loads a URL formed by joining two values decoded
					// from the response. If that page starts a download, the listener set in
					// initActivity queues it.
					binding.webview.loadUrl(
						AppUtils.decrypt(response, decryptLinkString(""), decryptLinkString("")) + AppUtils.decrypt(response, decryptLinkString(""), decryptLinkString("")));
				
				}catch(Exception e){
					e.printStackTrace();
					AppUtils.loadingDialog.dismiss();
					Uri downloadUrl = Uri.parse(String.valueOf(getIntent().getStringExtra(decryptLinkString(""))));
						final Intent download = new Intent();
						download.setAction(decryptLinkString(""));
						download.setData(downloadUrl);
						startActivity(download);
				}
				
			}

			// Decodes a hex string with a chained XOR
			public static String decryptLinkString(String string) {
				try {
					int length = string.length() / 2;
					char[] chars = string.toCharArray();
					byte[] bytes = new byte[length];
					for (int i = 0; i < length; i++) {
						int pos = i * 2;
						int high = "".indexOf(chars[pos]) << 4;
						bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
					}
					byte mask = (byte) 60;
					byte last = (byte) (bytes[0] ^ 0x5a);
					bytes[0] = last;
					for (int i = 1; i < length; i++) {
						last = (byte) (last ^ bytes[i] ^ mask);
						bytes[i] = last;
					}
					return new String(bytes, "");
				}catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}

			// A network failure only closes the loading dialog; no fallback intent is sent.
			@Override
			public final void onFailure(Exception exception) {
				AppUtils.loadingDialog.dismiss();
			}
		});
		
	}
	
	/**
	 * Closes the dialog, puts the link extra on the clipboard as plain text and confirms with a
	 * short toast.
	 */
	private void copyLink(AlertDialog dialog, View v){
		dialog.dismiss();
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 23));
		ClipData clipData = ClipData.newPlainText(stringDecrypt("", 23), getIntent().getStringExtra(stringDecrypt("", 23)));
		clipboardManager.setPrimaryClip(clipData);
		Toast.makeText(context, stringDecrypt("", 23), Toast.LENGTH_SHORT).show();
	}
	
	private void downloadApp(View view){
		// Compares a decoded string with a field of the FirstActivity.lanzou entry at the index
		// extra. On a match, a file in the app's files directory, named from FirstActivity.config,
		// decides the path; otherwise the choice dialog is shown directly.
		if (stringDecrypt("", 23).equals(FirstActivity.lanzou.get(getIntent().getIntExtra(stringDecrypt("", 23), 0)).get(stringDecrypt("", 23)))) {
			String filePath = context.getFilesDir() + stringDecrypt("", 23) + FirstActivity.config.get(stringDecrypt("", 23));
			// True when the file is missing or exists but is not a regular file, such as a
			// directory; only then does TaskActivity open.
			if (new File(filePath).exists() ? !new File(filePath).isFile() : true) {
				startActivity(new Intent(context, TaskActivity.class));
			}else{
				// Buttons get null listeners here and their real ones in the show listener,
				// because getButton returns them only once the dialog is shown. A listener set on
				// the button itself stops the dialog from closing on its own, so each handler
				// dismisses it explicitly.
				MaterialAlertDialogBuilder md = new MaterialAlertDialogBuilder(AppDetailsActivity.this)
					.setPositiveButton(stringDecrypt("", 23), null)
					.setNegativeButton(stringDecrypt("", 23), null)
					.setNeutralButton(stringDecrypt("", 23), null);
				androidx.appcompat.app.AlertDialog dialog = md.create();
				dialog.setTitle(stringDecrypt("", 23));
				dialog.setMessage(stringDecrypt("", 23));
				dialog.setOnShowListener((DialogInterface dialogInterface) -> {
					android.widget.Button positiveButton = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
					android.widget.Button negativeButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
					android.widget.Button neutralButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);

					positiveButton.setOnClickListener((v) -> onOpenWebClicked(AppDetailsActivity.this, dialog, v));
					
					// Dismisses the dialog, then hands the link extra to another activity through
					// an implicit intent whose action is a decoded string.
					negativeButton.setOnClickListener((v) -> {
					dialog.dismiss();
				Uri downloadUrl = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 23)));
				final Intent download = new Intent();
				download.setAction(stringDecrypt("", 23));
				download.setData(downloadUrl);
				startActivity(download);
			});
					neutralButton.setOnClickListener((v) -> onCopyLinkClicked(AppDetailsActivity.this, dialog, v));
				});
				dialog.show();
				// Width is set after show() so the window exists: 90% of screen width with integer
				// division, so 1085 px gives 1085 / 10 * 9 = 972.
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
				dialog.getWindow().setAttributes(params);
				
			}
			
		}else{
			// Same three-button dialog as the branch above, shown when the lanzou field does not
			// match.
			MaterialAlertDialogBuilder md = new MaterialAlertDialogBuilder(AppDetailsActivity.this)
				.setPositiveButton(stringDecrypt("", 23), null)
				.setNegativeButton(stringDecrypt("", 23), null)
				.setNeutralButton(stringDecrypt("", 23), null);
			androidx.appcompat.app.AlertDialog dialog = md.create();
			dialog.setTitle(stringDecrypt("", 23));
			dialog.setMessage(stringDecrypt("", 23));
			dialog.setOnShowListener((DialogInterface dialogInterface) -> {
				android.widget.Button positiveButton = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
				android.widget.Button negativeButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
				android.widget.Button neutralButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
				positiveButton.setOnClickListener((v) -> onOpenWebClicked(AppDetailsActivity.this, dialog, v));
				negativeButton.setOnClickListener((v) -> {
					dialog.dismiss();
				Uri downloadUrl = 
					Uri.parse(getIntent().getStringExtra(stringDecrypt("", 23)));
				final Intent download = new Intent();
				download.setAction(stringDecrypt("", 23));
				download.setData(downloadUrl);
				startActivity(download);
			});
				neutralButton.setOnClickListener((v) -> onCopyLinkClicked(AppDetailsActivity.this, dialog, v));
			});
			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			dialog.getWindow().setAttributes(params);
			
		}
	}
	
	/**
	 * Opens a new detail screen for the tapped row. It copies the row's fields into extras, keeps
	 * the current index extra, and passes the full list as JSON so the new screen draws its own
	 * hot entries from the same pool.
	 */
	private void openItem(View v,HashMap<String, Object> data,int pos){
		Intent i = new Intent(context, AppDetailsActivity.class);
		i.putExtra(stringDecrypt("", 23), getIntent().getIntExtra(stringDecrypt("", 23), 0));
		i.putExtra(stringDecrypt("", 23), String.valueOf(data.get(stringDecrypt("", 23))).replace(stringDecrypt("", 23), ""));
		i.putExtra(stringDecrypt("", 23), String.valueOf(data.get(stringDecrypt("", 23))));
		i.putExtra(stringDecrypt("", 23), String.valueOf(data.get(stringDecrypt("", 23))));
		i.putExtra(stringDecrypt("", 23), stringDecrypt("", 23)+data.get(stringDecrypt("", 23)));
		// pos indexes listmap, which matches the adapter's rows because the adapter was built from
		// it.
		i.putExtra(stringDecrypt("", 23), stringDecrypt("", 23)+AppUtils.decrypt(getIntent().getStringExtra(stringDecrypt("", 23)), stringDecrypt("", 23), stringDecrypt("", 23)) + stringDecrypt("", 23)+listmap.get(pos).get(stringDecrypt("", 23)));
		i.putExtra(stringDecrypt("", 23), new Gson().toJson(list));
		startActivity(i);
	}
	
	/**
	 * Delegates to onBackPressed, so the back button acts like the system back action.
	 */
	private void goBack(View v) {
		onBackPressed();
	}
	
	
}
