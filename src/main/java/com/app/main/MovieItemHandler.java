/*
 * Adapter whose single target is cast differently for each callback: tab configuration expects a
 * GameActivity, item clicks a MovieSearchCallback, label formatting a SniffAudioFragment and
 * selection a LanzouFolderActivity. Each instance therefore serves only the callback that matches
 * its target, and the other callbacks throw ClassCastException.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseAdapter;
import com.app.music.fragment.SniffAudioFragment;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.movie.fragment.MovieSearchCallback;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

public final class MovieItemHandler implements TabLayoutMediator.TabConfigurationStrategy, selection.OnItemSelectedListener, LabelFormatter, BaseAdapter.OnItemClickListener {

    // 成员变量，表示回调目标对象
    public final Object target;

    public MovieItemHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        GameActivity.onTabConfigured((GameActivity) this.target, tab, position);
    }

    @Override
    public final void onItemClick(View v, Object any, int position) {
        final MovieSearchCallback owner = (MovieSearchCallback) this.target;
        final HashMap<String, Object> value = (HashMap<String, Object>) any;
        final MovieSearchFragment fragment = owner.fragment;
        // The clicked map's fields are copied as strings into extras for MovieDetailsActivity;
        // String.valueOf turns a missing field into the text "null" rather than leaving the extra
        // out.
        final Intent pendingIntent = new Intent(fragment.requireContext(), MovieDetailsActivity.class);
        pendingIntent.putExtra("name", String.valueOf(value.get("vod_name")));
        pendingIntent.putExtra("content", String.valueOf(value.get("vod_content")));
        pendingIntent.putExtra("image", String.valueOf(value.get("vod_pic")));
        pendingIntent.putExtra("remarks", String.valueOf(value.get("vod_remarks")));
        pendingIntent.putExtra("pubdate", String.valueOf(value.get("type_name")));
        final FragmentActivity activity = fragment.context;
        //noinspection DataFlowIssue
        pendingIntent.putExtra("playurl", common.AppUtils.replaceText(String.valueOf(value.get("vod_play_url")), "$$$", ""));
        fragment.startActivity(pendingIntent);
    }

    @Override
    public final String getFormattedValue(float value) {
        // Slider labels are delegated to the fragment's static formatter with the raw float value.
        return SniffAudioFragment.formatValue((SniffAudioFragment) this.target, value);
    }

    @Override
    public final void onItemSelected(items.SelectableItem camera) {
        LanzouFolderActivity.handleSelection((LanzouFolderActivity) this.target, camera);
    }
}
