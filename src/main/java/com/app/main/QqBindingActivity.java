/*
 * Screen that sends the text typed into one input field to a remote address and shows three fields
 * of the JSON reply, with a button that copies the shown result. initActivity styles the system
 * bars, pads the root view and wires the toolbar, floating button and copy button to listener
 * objects, which reach the private handlers through the static dispatch methods. submit shows a
 * loading dialog, appends the input to a decoded base address and enqueues the request. Both
 * callbacks dismiss the shared AppUtils.loadingDialog, so showLoading has to run before the
 * request is enqueued. Most displayed text is produced at run time by the hex-and-XOR decoders.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityQqBindingBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import com.google.gson.Gson;
import util.AppUtils;
import util.DialogShowListener;
import util.ResponseCallback;

public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {

	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	

	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.titleBar(binding.toolbar);
		// The whole uiMode is compared, so dark icons are used unless it equals exactly NIGHT_YES
		// | TYPE_NORMAL (0x20 | 0x01 = 33); any other combination of bits counts as light mode.
		bar.statusBarDarkFont((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
		bar.navigationBarDarkIcon((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
		bar.init();
		ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
			@Override
			@NonNull
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				final Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				// Every side gets zero padding except the bottom, which gets the bottom inset of
				// the system bars so content stays above the navigation bar.
				v.setPadding(AppUtils.dpToPx(context, 0.0F), AppUtils.dpToPx(context, 0.0F), AppUtils.dpToPx(context, 0.0F), AppUtils.dpToPx(context, 0.0F) + navigationBarsInsets.bottom);
				// Returning CONSUMED stops the insets from being passed on to child views, so they
				// add no padding of their own.
				return WindowInsetsCompat.CONSUMED;
			}
		});
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 13));
		binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this , 1));
		binding.fab.setOnClickListener(new ActionClickListener4(3, this));
		binding.copy.setOnClickListener(new FetchClickListener(3, this));
	}
	

	
	private void submit(View v) {
		// TextUtils.isEmpty treats null text and zero length alike, so a request is sent only when
		// at least one character was typed.
		if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
			Toast.makeText(context, stringDecrypt("", 13), Toast.LENGTH_SHORT).show();
		}
		else {
			AppUtils.showLoading(context);
			HttpRequest httpRequest = new HttpRequest();
			// The typed text is appended as it stands to the end of the decoded base address.
			httpRequest.url = stringDecrypt("", 13).concat(binding.textInputEditText1.getText().toString());
			httpRequest.request().enqueue(new ResponseCallback(1) {
				@Override
				@SuppressLint("")
				public final void onSuccess(int responseCode, Object response) {
					String body = (String) response;
					// The loading dialog is closed before parsing, so it does not stay open if the
					// reply cannot be read.
					AppUtils.loadingDialog.dismiss();
					// The type token supplies the generic map type that Gson needs to build a
					// HashMap from the JSON object.
					final HashMap<String, Object> data = new Gson().fromJson(body, new StringMapTypeToken().getType());
					// Animates the change in layout caused by the new, usually longer, text.
					TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
					// Builds three label-and-value pairs from three keys; string concatenation
					// turns a missing key into the text "null" rather than failing.
					binding.textview.setText(decodeText("") + data.get(decodeText("")) + decodeText("") + data.get(decodeText("")) + decodeText("") + data.get(decodeText("")));
				}
				@Override
				public final void onFailure(final Exception e) {
					AppUtils.loadingDialog.dismiss();
					String detail = e.toString();
					MaterialAlertDialogBuilder AttrBuilder = new MaterialAlertDialogBuilder(context)
					.setPositiveButton(AppUtils.decryptText(""), null)
					.setNegativeButton(AppUtils.decryptText(""), null);
					AlertDialog attr = AttrBuilder.create();
					attr.setTitle("");
					attr.setMessage(detail);
					attr.setOnShowListener(new DialogShowListener(attr , context, detail));
					attr.show();
					WindowManager.LayoutParams WindowLayout = attr.getWindow().getAttributes();
					// Divides before multiplying, so a 1085 px wide screen gives 1085/10 = 108,
					// then 108*9 = 972 px.
					WindowLayout.width = (((context.getResources().getDisplayMetrics().widthPixels)/10)*9);
					attr.getWindow().setAttributes(WindowLayout);
					// Attributes and animations are changed after show(), once the dialog's window
					// is in use.
					attr.getWindow().setWindowAnimations(R.style.anim_slide);
				}
				// Decodes a hex string with a chained XOR key.
				public static String decodeText(final String source) {
					try {
						int length = source.length() / 2;
						char[] hexChars = source.toCharArray();
						byte[] result = new byte[length];
						for (int i = 0; i < length; i++) {
							int index = i * 2;
							// Each hex digit is looked up by its position in a digit string; the
							// first digit of a pair becomes the high four bits.
							int high = "".indexOf(hexChars[index]) << 4;
							result[i] = (byte) ("".indexOf(hexChars[index + 1]) | high);
						}
						byte key = (byte) 73;
						// The first byte only has a fixed XOR; every later byte is XORed with the
						// previous decoded byte and the key, so each byte depends on all bytes
						// before it.
						byte last = (byte) (result[0] ^ 0x46);
						result[0] = last;
						for (int i = 1; i < length; i++) {
							last = (byte) (last ^ result[i] ^ key);
							result[i] = last;
						}
						return new String(result, "");
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			});
		}
	}

	
	private void back(View _view) { 
		onBackPressed();
	}
	

	
	private void copyText(View _view) {
		// The system service name is decoded at run time, and the result is cast to
		// ClipboardManager.
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 13));
		// Copies whatever the result view shows at the moment of the click, including its label
		// text.
		ClipData clip = ClipData.newPlainText(stringDecrypt("", 13), binding.textview.getText().toString());
		clipboardManager.setPrimaryClip(clip);
		Toast.makeText(context, stringDecrypt("", 13), Toast.LENGTH_SHORT).show();
	}
	

	// Decodes a hex string with a chained XOR key derived from mainKey.
	public static String stringDecrypt(final String source, final int mainKey) {
	        try {
	            // Two hex digits make one byte, so an odd last digit is ignored.
	            int length = source.length() >> 1;
	            char[] hexChars = source.toCharArray();
	            byte[] result = new byte[length];
	            for (int i = 0; i < length; i++) {
	                result[i] = (byte) (("".indexOf(hexChars[i << 1]) << 4) | "".indexOf(hexChars[(i << 1) + 1]));
	            }
	            // For the mainKey of 13 used throughout this screen, the key is 0x0D ^ 0x2E =
	            // 0x23.
	            byte key = (byte) (mainKey ^ 0x2E);
	            result[0] ^= 0x10;
	            for (int i = 1; i < result.length; i++) {
	                // Chained step: with previous decoded byte 0x41, raw byte 0x22 and key 0x23,
	                // the result is 0x41 ^ 0x22 ^ 0x23 = 0x40.
	                result[i] = (byte) (result[i - 1] ^ result[i] ^ key);
	            }
	            return new String(result, "");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	       return "";
	    }

	// Entry points used by the click listener classes.
	public static void dispatchSubmit(QqBindingActivity activity, View view) {
		activity.submit(view);
	}

	public static void dispatchBack(QqBindingActivity activity, View view) {
		activity.back(view);
	}

	public static void dispatchCopyText(QqBindingActivity activity, View view) {
		activity.copyText(view);
	}
	}
