/*
 * Shows the download tasks known to the Aria download library in a list and keeps the rows
 * current. It does this by registering the activity as Aria's task listener in initActivity and
 * unregistering it in onDestroy. A toggleable menu lists the completed downloads; picking an entry
 * closes the menu and runs the row action for the matching file path. The static methods give
 * listener objects built with this activity a way into the private menu and open logic.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import com.app.ayrjk.adapter.DownAdapter;
import com.app.ayrjk.adapter.SwitchListAdapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;

import java.util.ArrayList;
import java.util.HashMap;

import utils.AppUtils;

/** Lists Aria's download tasks and follows them through Aria's task listener (no annotation processor needed). */
public class DownActivity extends BaseActivity<ActivityDownBinding> implements DownloadTaskListener {
	private DownAdapter adapter;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		binding.title.setText(R.string.down);
		binding.back.setOnClickListener(new RouterClickListener(1, this));
		binding.iconCard.setOnClickListener(new SwitchClickListener(0, this));
		binding.switchLayout.setOnClickListener(new DialogClickListener(0, this));
		// The adapter is filled from Aria's whole task list as it is at creation; after that, rows
		// change through the listener callbacks below.
		adapter = new DownAdapter(Aria.download(this).getTotalTaskList());
		binding.rv.setAdapter(adapter);
		// Registration comes after the adapter is set, because every callback below reads adapter.
		Aria.download(this).register();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops Aria from calling back into this activity
		// once it is being torn down.
		Aria.download(this).unRegister();
		super.onDestroy();
	}

	private void toggleMenu(View view) {
		// When the menu is already visible, this click closes it: transformViews gets the two
		// cards in the reverse order of the opening path below.
		if (binding.switchLayout.getVisibility() == View.VISIBLE) {
			binding.switchLayout.setVisibility(View.INVISIBLE);
			AppUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
			return;
		}
		ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		ArrayList<String> paths = new ArrayList<>();
		for (AbsEntity entity : adapter.data) {
			// Only completed downloads are listed. paths grows in step with list, so a clicked
			// position indexes both; position 2 is the third completed entry in each.
			if (entity instanceof DownloadEntity && entity.getState() == IEntity.STATE_COMPLETE) {
				HashMap<String, Object> item = new HashMap<>();
				// Each row map holds a single entry, the file name, stored under a decoded key.
				item.put(DownAdapter.stringDecrypt("", 64), ((DownloadEntity) entity).getFileName());
				list.add(item);
				paths.add(((DownloadEntity) entity).getFilePath());
			}
		}
		SwitchListAdapter switchAdapter = new SwitchListAdapter(list);
		// The path array is built at the moment the menu opens, so it reflects the completed tasks
		// as of this click.
		switchAdapter.setOnItemClickListener(new FragmentCallback(0, this, paths.toArray(new String[0])));
		binding.switchRv.setAdapter(switchAdapter);
		binding.switchLayout.setVisibility(View.VISIBLE);
		AppUtils.transformViews(binding.getRoot(), binding.iconCard, binding.switchCard);
	}

	private void openFile(String[] paths, View view, HashMap item, int position) {
		// When this is reached from a menu entry, the menu is visible, so this call closes it
		// before the file action runs.
		toggleMenu(view);
		for (AbsEntity entity : adapter.data) {
			// Matching is done by file path against the live adapter data, not by position,
			// because the menu list skips unfinished tasks. The first match wins, and when no
			// match is found nothing is opened.
			if (entity instanceof DownloadEntity && paths[position].equals(((DownloadEntity) entity).getFilePath())) {
				adapter.new ActionClickListener(entity).onClick(view);
				return;
			}
		}
	}

	private void update(DownloadTask task) {
		// Callbacks with a null task are ignored rather than reaching the adapter.
		if (task != null) adapter.updateState(task.getEntity());
	}

	@Override public void onWait(DownloadTask task) { update(task); }
	@Override public void onPre(DownloadTask task) { update(task); }
	@Override public void onTaskPre(DownloadTask task) { update(task); }
	@Override public void onTaskResume(DownloadTask task) { update(task); }
	@Override public void onTaskStart(DownloadTask task) { update(task); }
	@Override public void onTaskStop(DownloadTask task) { update(task); }
	@Override public void onTaskCancel(DownloadTask task) { update(task); }
	@Override public void onTaskFail(DownloadTask task, Exception e) { update(task); }
	@Override public void onTaskComplete(DownloadTask task) { update(task); }
	/**
	 * Running ticks go to setProgress instead of a full state update; onNoSupportBreakPoint
	 * changes nothing.
	 */
	@Override public void onTaskRunning(DownloadTask task) { adapter.setProgress(task.getEntity()); }
	@Override public void onNoSupportBreakPoint(DownloadTask task) { }

	/**
	 * These static forwarders let outside listener objects, given this activity, reach the private
	 * toggleMenu and openFile.
	 */
	public static void onMenuClick(DownActivity activity, View view) {
		activity.toggleMenu(view);
	}

	public static void onBackClick(DownActivity activity, View view) {
		activity.finish();
	}

	public static void openDownload(DownActivity activity, String[] paths, View view, HashMap item, int position) {
		activity.openFile(paths, view, item, position);
	}
}
