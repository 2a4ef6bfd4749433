/*
 * Shows a collapsing-toolbar page with a title, a subtitle and a header image, plus a two-button
 * toggle that swaps between two content sections. onCreateOptionsMenu adds an item with id 0.
 * onOptionsItemSelected reacts only to that id: it creates an Aria download task at a date-stamped
 * path and shows a Snackbar whose action opens DownActivity. Displayed text, URLs and path pieces
 * all come from the class's static decoding helper.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityNewsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import util.StorageHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
	
	
	private HashMap<String, Object> map = new HashMap<>();
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		// titleBar pads the toolbar by the status bar height, so the toolbar is not drawn under
		// the transparent status bar.
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 2));
		binding.ctl.setSubtitle(stringDecrypt("", 2));
		
		binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
		
		try {
			// Both the memory and disk caches are bypassed, so the image is fetched again on every
			// visit, with a 300 ms cross-fade. Any exception thrown while building the request is
			// only printed, and the page continues without the image.
			Glide.with(context).load(stringDecrypt("", 2)).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		((MaterialButtonToggleGroup) binding.toggle).addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			// The listener also fires for the button being unchecked. Requiring isChecked means
			// only the newly selected button changes visibility. beginDelayedTransition must run
			// before the visibility changes for them to animate.
			if (checkedId == R.id.app_button && isChecked) {
				TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
				binding.linear1.setVisibility(View.VISIBLE);
				binding.linear2.setVisibility(View.GONE);
			}
			
			if (checkedId == R.id.doc_button && isChecked) {
				TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
				binding.linear1.setVisibility(View.GONE);
				binding.linear2.setVisibility(View.VISIBLE);
			}
		});
	}
	
	// Entry points used by the click listener classes.
	public static void onNavBackClicked(NewsActivity activity, View view) {
		activity.onBackPressed();
	}

	public static void openDownloads(NewsActivity activity, View view) {
		activity.startActivity(new Intent(activity.context, DownActivity.class));
	}

	public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] result = new byte[len];

            for (int i = 0; i < len; i++) {
                int hi = "".indexOf(chars[i * 2]) << 4;
                int lo = "".indexOf(chars[i * 2 + 1]);
                result[i] = (byte) (hi | lo);
            }

            // Uses the same chained-XOR layout as the helper in LanzouActivity, but with different
            // constants.
            byte k = (byte) (key ^ '\004');
            byte prev = (byte) (result[0] ^ 'I');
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		// Item id 0 is the value onOptionsItemSelected checks. SHOW_AS_ACTION_ALWAYS keeps the
		// item on the toolbar instead of the overflow menu.
		menu.add(0, 0, 0, stringDecrypt("", 2)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		
		if (id == 0) {
			// The path joins the storage base path, decoded segments, the app name and the current
			// time in a decoded pattern. Two taps within the same formatted time unit therefore
			// produce the same path. ignoreFilePathOccupy lets Aria still create the task when the
			// path is in use, and ignoreCheckPermissions skips Aria's permission check.
			Aria.download(context).load(stringDecrypt("", 2)).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(stringDecrypt("", 2)).setFilePath(StorageHelper.getBasePath() + stringDecrypt("", 2) + getString(R.string.app_name) + stringDecrypt("", 2) + new SimpleDateFormat(stringDecrypt("", 2)).format(new Date()) + stringDecrypt("", 2)).create();
			
			Snackbar s = Snackbar.make(binding.getRoot(), stringDecrypt("", 2), Snackbar.LENGTH_LONG);
			// The action opens the same screen that openDownloads starts.
			s.setAction(stringDecrypt("", 2), v -> {
				startActivity(new Intent(context, DownActivity.class));
			});
			s.show();
			
		}
		return super.onOptionsItemSelected(menuItem);
		
	}
	
	
}
