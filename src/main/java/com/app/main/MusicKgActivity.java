/*
 * Music search screen. A typed query is sent as a GET-style request whose response
 * MusicKgSearchCallback parses into resultMap and resultList, then shows in the recycler. Three
 * toolbar menu items each open a single-choice dialog that sets one of three option indices.
 * Picking a result opens a bottom-sheet player, whose slider follows the shared MediaPlayer
 * through a self-reposting runnable on the main-thread handler. The static accessors are how
 * same-package callbacks reach this private state, and onDestroy must stop both runnables before
 * the player is released.
 */
package com.app.main;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityMusicKgBinding;
import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import net.HttpRequest;
import util.AppUtils;

public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {
	/**
	 * Replaced wholesale by MusicKgSearchCallback through setResultMap. A failed parse can leave a
	 * new map beside an old list.
	 */
	private HashMap<String, Object> resultMap = new HashMap<>();
	private ArrayList<HashMap<String, Object>> resultList = new ArrayList<>();
	/**
	 * Each option array holds a single decoded entry. choose picks sources for menu id 0, keywords
	 * for id 1 and suffixes otherwise.
	 */
	private final String[] sources = {MusicKgSearchCallback.decryptString("")};
	private final String[] keywords = {MusicKgSearchCallback.decryptString("")};
	private final String[] suffixes = {MusicKgSearchCallback.decryptString("")};
	/**
	 * These indices start at 0 and are changed only by choose's dialog. Callbacks read them
	 * through the static getters.
	 */
	private int sourceIndex;
	private int keywordIndex;
	private int selectedIndex;
	private MediaPlayer mediaPlayer = new MediaPlayer();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BottomSheetDialog loadingDialog;
	private DialogMusicPlayBinding sheet;

	/**
	 * Reposts itself every 1000 ms, so the progress bar keeps following playback until onDestroy
	 * removes it. It is started from outside through getProgressRunnable.
	 */
	private final Runnable progressRunnable = () -> {
		binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
		handler.postDelayed(this.progressRunnable, 1000);
	};
	/**
	 * Clamps the position to the slider's upper bound so the value stays inside its range. The
	 * onPlayerDialogDismiss method stops these repeats.
	 */
	private final Runnable seekRunnable = () -> {
		sheet.seekbar.setValue(Math.min(mediaPlayer.getCurrentPosition(), sheet.seekbar.getValueTo()));
		handler.postDelayed(this.seekRunnable, 1000);
	};

	@Override
	public void initActivity(Bundle savedInstanceState) {
		binding.toolbar.setTitle(MusicKgSearchCallback.decryptString(""));
		binding.toolbar.setNavigationOnClickListener(v -> finish());
		// Item ids 0, 1 and 2 match choose's branches. For example, id 2 opens the suffixes list.
		for (int i = 0; i < 3; i++) {
			binding.toolbar.getMenu().add(0, i, 0, MusicKgSearchCallback.decryptString(""));
		}
		binding.toolbar.setOnMenuItemClickListener(item -> {
			choose(item.getItemId());
			return true;
		});
		binding.rv.setLayoutManager(new LinearLayoutManager(this));
		binding.textInputLayout1.setEndIconOnClickListener(new ActivityClickListener2(this, 1));
		// The player sheet is inflated once here and reused on every showPlayer call. Its
		// dismissal goes through DismissListener with kind 0.
		sheet = DialogMusicPlayBinding.inflate(getLayoutInflater());
		loadingDialog = new BottomSheetDialog(this, R.style.BaseBottomSheetDialog);
		loadingDialog.setContentView(sheet.getRoot());
		loadingDialog.setOnDismissListener(new DismissListener(0, this));
		// Only user drags seek the player. seekRunnable's own setValue calls report fromUser as
		// false, so they do not feed back into seekTo.
		sheet.seekbar.addOnChangeListener((slider, value, fromUser) -> {
			if (fromUser) mediaPlayer.seekTo((int) value);
		});
		sheet.button1.setOnClickListener(v -> loadingDialog.dismiss());
	}

	private void choose(int which) {
		String[] items = which == 0 ? sources : which == 1 ? keywords : suffixes;
		// Pre-checks the current choice. For example, which 1 with keywordIndex 0 opens the
		// keywords list with its first entry checked.
		int checked = which == 0 ? sourceIndex : which == 1 ? keywordIndex : selectedIndex;
		new MaterialAlertDialogBuilder(this).setSingleChoiceItems(items, checked, (dialog, index) -> {
			if (which == 0) sourceIndex = index;
			else if (which == 1) keywordIndex = index;
			else selectedIndex = index;
			dialog.dismiss();
		}).show();
	}

	private void search(View view) {
		// Empty input only shows the error, and no request is sent.
		if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
			binding.textInputLayout1.setError(MusicKgSearchCallback.decryptString(""));
			return;
		}
		// Clears any earlier error before the loading dialog appears.
		binding.textInputLayout1.setError(null);
		AppUtils.showLoading(context);
		HttpRequest request = new HttpRequest();
		// The field text is appended as typed after the decoded base.
		request.url = MusicKgSearchCallback.decryptString("") + binding.textInputEditText1.getText();
		request.getCall().enqueue(new MusicKgSearchCallback(this));
	}

	private void showPlayer(HashMap<String, Object> map) {
		// String.valueOf shows the text "null" when a key is missing from the map.
		sheet.title.setText(String.valueOf(map.get(MusicKgResponseCallback.decodeString("7f3c3c3928"))));
		sheet.subTitle.setText(String.valueOf(map.get(MusicKgResponseCallback.decodeString("783b26282336"))));
		// Math.max keeps the upper bound at least 1 when getDuration returns 0 or a negative
		// value.
		sheet.seekbar.setValueTo(Math.max(1, mediaPlayer.getDuration()));
		// Called once directly so the slider updates now, and it then repeats every second.
		seekRunnable.run();
		loadingDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Both repeating callbacks are removed before release, so no pending tick calls into a
		// released, then nulled, player.
		handler.removeCallbacks(progressRunnable);
		handler.removeCallbacks(seekRunnable);
		mediaPlayer.release();
		mediaPlayer = null;
		super.onDestroy();
	}

	/**
	 * Static accessors let same-package callbacks read and replace this activity's private state.
	 */
	public static void setResultMap(MusicKgActivity a, HashMap<String, Object> map) { a.resultMap = map; }
	public static HashMap<String, Object> getResultMap(MusicKgActivity a) { return a.resultMap; }
	public static void setResultList(MusicKgActivity a, ArrayList<HashMap<String, Object>> list) { a.resultList = list; }
	public static ArrayList<HashMap<String, Object>> getResultList(MusicKgActivity a) { return a.resultList; }
	public static Handler getHandler(MusicKgActivity a) { return a.handler; }
	public static Runnable getProgressRunnable(MusicKgActivity a) { return a.progressRunnable; }
	public static MediaPlayer getMediaPlayer(MusicKgActivity a) { return a.mediaPlayer; }
	public static BottomSheetDialog getLoadingDialog(MusicKgActivity a) { return a.loadingDialog; }
	public static String[] getSources(MusicKgActivity a) { return a.sources; }
	public static int getSourceIndex(MusicKgActivity a) { return a.sourceIndex; }
	public static String[] getKeywords(MusicKgActivity a) { return a.keywords; }
	public static int getKeywordIndex(MusicKgActivity a) { return a.keywordIndex; }
	public static String[] getSuffixes(MusicKgActivity a) { return a.suffixes; }
	public static int getSelectedIndex(MusicKgActivity a) { return a.selectedIndex; }

	public static void onViewClick(MusicKgActivity a, View view) {
		a.search(view);
	}

	public static void onItemClicked(MusicKgActivity a, HashMap<String, Object> map) {
		a.showPlayer(map);
	}

	/**
	 * Dismissing the sheet stops only the slider updates. Playback and progressRunnable keep
	 * running.
	 */
	public static void onPlayerDialogDismiss(MusicKgActivity a, DialogInterface dialog) {
		a.handler.removeCallbacks(a.seekRunnable);
	}
}
