/*
 * Shows a splash screen that downloads a remote configuration, stores its parts in static fields
 * for other screens, then counts down and opens MainActivity. initActivity styles the system bars,
 * shows a modal loading dialog and requests the first source URL. The response is either unwrapped
 * from nested JSON or taken whole, decrypted with CryptoUtil and split into the static lists. A
 * network or parse failure increments tries: below MAX_TRIES the user is offered a list of
 * sources, otherwise the task is closed. The countdown and the enter button share one exit path:
 * cancel the timer, finish, start MainActivity.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityFirstBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import crypto.CryptoUtil;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import util.AppUtils;
import util.ResponseCallback;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
	/**
	 * Seconds left on the countdown; the default of 5 is replaced by the configured value before
	 * the timer is scheduled.
	 */
	private int duration = 5;
	/**
	 * Static so other activities can read the loaded configuration; each successful parse replaces
	 * it and the lists below.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<HashMap<String, Object>>();
	public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();//轮播图
	public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();//视频合集接口
	public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
	public static ArrayList<String> hotTools = new ArrayList<>();

	private AlertDialog loadDialog;

	private Timer timer = new Timer();
	/**
	 * Runs on the Timer's background thread, so the decrement and UI update are posted with
	 * runOnUiThread. The count drops before it is shown: with duration 3 the button reads (2),
	 * (1), (0), and at 0 the activity navigates.
	 */
	private TimerTask timerTask = new TimerTask() {
		@SuppressLint("")
		@Override
		public final void run() {
			runOnUiThread(() -> {
				duration--;
				binding.materialbutton1.setText("进入程序(".concat(String.valueOf((long) (duration)).concat(")")));
				if (duration < 1) {
					// Cancelling both stops further ticks from posting work after the activity
					// finishes.
					timer.cancel();
					timerTask.cancel();
					finish();
					Intent intent = new Intent(FirstActivity.this, MainActivity.class);
					startActivity(intent);
				}
			});
		}
	};
	/**
	 * Candidate configuration sources, with titles matched by index; initActivity uses index 0 and
	 * xuan offers only the first three.
	 */
	private String[] urls = new String[]{stringDecrypt("", 123), "", "", "", ""};
	private String[] titles = new String[]{stringDecrypt("", 123), stringDecrypt("", 123), stringDecrypt("", 123), stringDecrypt("", 123), stringDecrypt("", 123), stringDecrypt("", 123)};

	/**
	 * Counts network failures and parse failures together.
	 */
	private final int MAX_TRIES = 3; //最大尝试次数
	private int tries = 0; //尝试次数

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		MaterialButton materialbutton1 = binding.materialbutton1;
		if (materialbutton1 != null) {
			immersionBar.titleBarMarginTop(materialbutton1);
		}
		immersionBar.navigationBarColor(android.R.color.transparent);
		immersionBar.transparentStatusBar();
		// 33 即 UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL，非深色模式时使用深色字体
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		// 圆角
		AppUtils.setCorners(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
		// The dialog must exist before the request, because both the success and failure callbacks
		// dismiss it.
		LoadingDialog(context);
		makeHttpRequest(urls[0]);
	}

	public void makeHttpRequest(String url) {
		HttpRequest request = new HttpRequest();
		request.url = url;
		// The callback reaches the activity through its own reference, so tries is updated on the
		// activity that started the request.
		request.execute().enqueue(new ResponseCallback(1) {
			final FirstActivity activity;

			{
				this.activity = FirstActivity.this;
			}

			@Override
			public final void onSuccess(int responseCode, Object response) {
				handleResponse((String) response);
			}

			@Override
			public final void onFailure(Exception error) {
				activity.tries++;
				// At MAX_TRIES every activity in the task is closed; before that the user picks
				// another source, with the current tries value preselected.
				if (activity.tries >= MAX_TRIES) {
					activity.loadDialog.dismiss();
					activity.finishAffinity();
				} else {
					activity.loadDialog.dismiss();
					activity.xuan(activity.tries);
				}
			}

			// Accepts two formats: if the marker text is present, three nested objects are
			// unwrapped and one field is decrypted; otherwise the whole trimmed body is decrypted.
			// Each nested step re-serializes the inner object with Gson and parses it again into
			// the target type.
			public final void handleResponse(String response) {
				loadDialog.dismiss();
				try {
					if (response.contains(decryptString(""))) {
						HashMap<String, Object> responseMap = new Gson().fromJson(response, new MapTypeTokenB().getType());
						HashMap<String, Object> rootResponse = new Gson().fromJson(new Gson().toJson(responseMap.get(decryptString(""))), new HashMapTypeToken22().getType());
						HashMap<String, Object> content = new Gson().fromJson(new Gson().toJson(rootResponse.get(decryptString(""))), new HashMapTypeToken3().getType());
						config = new Gson().fromJson(CryptoUtil.decrypt(String.valueOf(content.get(decryptString(""))), decryptString(""), decryptString("")), new HashMapTypeToken5().getType());
					} else {
						config = new Gson().fromJson(CryptoUtil.decrypt(response.trim(), decryptString(""), decryptString("")), new HashMapTypeToken42().getType());
					}
					// Each section goes through toJson then fromJson; a missing key becomes the
					// JSON text null, so that static field is set to null rather than an empty
					// list.
					inform = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new ArrayListMapTypeToken().getType());
					fourItem = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeTokenC().getType());
					task = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken3().getType());
					atlas_api = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken2().getType());
					banner = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken5().getType());
					app_top = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken4().getType());
					lanzou = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken().getType());
					shortvideo_api = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken6().getType());
					movies = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeToken7().getType());
					movies_api = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new ListOfMapTypeToken().getType());
					homeTools = new Gson().fromJson(new Gson().toJson(config.get(decryptString(""))), new MapListTypeTokenA().getType());

					// 设置过渡
					TransitionManager.beginDelayedTransition(binding.getRoot(),
							new AutoTransition().setDuration(400));

					// config api
					Glide.with(context).load(String.valueOf(config.get(decryptString("")))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
					// Opens the configured link with ACTION_VIEW; if no app can handle it, the
					// exception text appears in a Snackbar instead of crashing the screen.
					binding.image.setOnClickListener(v -> {
						try {
							Intent intent = new Intent();
							intent.setData(Uri.parse(String.valueOf(config.get(decryptString("")))));
							intent.setAction(Intent.ACTION_VIEW);
							startActivity(intent);
						} catch (Exception e) {
							Snackbar snackbar = Snackbar.make(binding.image, decryptString("")
									.concat(e.toString()), Snackbar.LENGTH_SHORT);
							snackbar.setTextMaxLines(Snackbar.LENGTH_SHORT);
							snackbar.setTextColor(Color.WHITE);
							snackbar.setBackgroundTint(0xff000000);
							snackbar.show();
						}
					});
					binding.name.setText(String.valueOf(config.get(decryptString(""))));
					binding.date.setText(String.valueOf(config.get(decryptString(""))));
					// A missing or non-numeric value makes String.valueOf yield text that parseInt
					// rejects; the NumberFormatException is handled below as a failed try.
					duration = Integer.parseInt(String.valueOf(config.get(decryptString(""))));
					// First tick after one second, then once per second.
					timer.schedule(timerTask, 1000, 1000);
					// Lets the user skip the countdown, using the same exit steps as the timer.
					binding.materialbutton1.setOnClickListener(v -> {
						timer.cancel();
						timerTask.cancel();
						finish();
						Intent intent = new Intent(FirstActivity.this, MainActivity.class);
						startActivity(intent);
					});
				} catch (JsonParseException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
					e.printStackTrace();
					activity.tries++;
					if (activity.tries >= MAX_TRIES) {
						loadDialog.dismiss();
						activity.finishAffinity();
					} else {
						loadDialog.dismiss();
						xuan(activity.tries);
					}
				}
			}
		});
	}

	/**
	 * Hides the keyboard first. If nothing has focus, getCurrentFocus returns null, and the
	 * exception is caught, so the dialog still appears.
	 */
	private void LoadingDialog(Context context) {
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(stringDecrypt("", 123));
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadDialog = new MaterialAlertDialogBuilder(context).create();
		View inflate = View.inflate(context, R.layout.load_layout, null);
		loadDialog.setView(inflate);
		loadDialog.setCancelable(false);
		loadDialog.show();
		Window window = loadDialog.getWindow();
		Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 123))));
		WindowManager.LayoutParams lpWC = Objects.requireNonNull(loadDialog.getWindow()).getAttributes();
		// Integer division happens first, so the dialog is a square: on a 1080px-wide screen,
		// 1080/5 = 216, times 3 = 648px for both width and height.
		lpWC.width = (int) ((context.getResources().getDisplayMetrics().widthPixels / 5) * 3);
		lpWC.height = (int) ((context.getResources().getDisplayMetrics().widthPixels / 5) * 3);
		lpWC.dimAmount = (float) 0.6;
		Objects.requireNonNull(loadDialog.getWindow()).setAttributes(lpWC);
		Objects.requireNonNull(loadDialog.getWindow()).setWindowAnimations(2131820839);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so a pending tick cannot call finish or startActivity after the activity
		// is destroyed.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Static accessors for the instance's timer and countdown value.
	 */
	public static Timer getTimer(FirstActivity a) { return a.timer; }
	public static int getDuration(FirstActivity a) { return a.duration; }
	public static void setDuration(FirstActivity a, int d) { a.duration = d; }

	/**
	 * Turns each pair of hex characters into one byte, looking up each nibble by its index in a
	 * lookup string. The first byte is XORed with the mask; each later byte is XORed with the
	 * already-decoded previous byte and the key, so out[1] = in[1] ^ out[0] ^ 0x27. An odd
	 * trailing character is ignored. Empty input fails at bytes[0] and any exception yields an
	 * empty string.
	 */
	public static String decryptString(String hex) {
		try {
			int len = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
			}
			byte key = 0x27; // Fixed key
			byte mask = (byte) 0xe;
			bytes[0] = (byte) (bytes[0] ^ mask);
			for (int i = 1; i < bytes.length; i++) {
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Same chained scheme as decryptString, but the key comes from num: with 123, 0x7B ^ 0x59
	 * gives key 0x22, and the first byte is XORed with 0x58.
	 */
	public static String stringDecrypt(String hex, int num) {
		try {
			int len = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
			}
			byte key = (byte) (num ^ 0x59); // Transformed key
			byte mask = 0x58;
			bytes[0] = (byte) (bytes[0] ^ mask);
			for (int i = 1; i < bytes.length; i++) {
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Builds a single-choice list from the first three titles and URLs; selectedItem is the
	 * current tries value, so after the first failure entry 1 is preselected.
	 */
	private void xuan(int selectedItem) {
		final String[] tempTitles = new String[3];
		final String[] tempUrls = new String[3];
		for (int i = 0; i < 3; i++) {
			tempTitles[i] = titles[i];
			tempUrls[i] = urls[i];
		}

		AlertDialog dialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(stringDecrypt("", 123), (dialogInterface, i) -> {
					ListView listView = ((AlertDialog) dialogInterface).getListView();
					int selectedPosition = listView.getCheckedItemPosition();
					// With nothing checked, OK only dismisses the dialog. Otherwise the chosen URL
					// is requested and tries becomes the chosen index, so choosing entry 0 resets
					// the count to zero.
					if (selectedPosition != -1) {
						makeHttpRequest(tempUrls[selectedPosition]);
						tries = selectedPosition;
					}
				})
				.setNegativeButton(stringDecrypt("", 123), (dialogInterface, i) -> {
					// Cancel closes every activity in the task.
					finishAffinity();
				})
				.setSingleChoiceItems(tempTitles, selectedItem, null)
				.setCancelable(false).create();

		// 设置标题
		dialog.setTitle(stringDecrypt("", 123));

		// 显示对话框
		dialog.show();

		// 调整大小
		Window window = dialog.getWindow();
		Objects.requireNonNull(window);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// 9/10 of screen width after integer division: 1080/10 = 108, times 9 = 972px.
		layoutParams.width = (int) ((context.getResources().getDisplayMetrics().widthPixels / 10) * 9);
		dialog.getWindow().setAttributes(layoutParams);
		dialog.getWindow().setWindowAnimations(2131820839);
	}
}
