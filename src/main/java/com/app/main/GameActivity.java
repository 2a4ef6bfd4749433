/*
 * Shows a tabbed game catalogue: a TabLayout over a ViewPager2 with one GameFragment page per
 * entry in urls, each tab labelled by the title at the same position. initActivity fills titles
 * and urls in parallel, builds one fragment per URL, then hands them to the adapter and links tabs
 * to pages. The toolbar menu adds one action that opens GameSearchActivity. Toolbar-back and
 * tab-labelling callbacks go through static forwarders to private handlers.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityGameBinding;
import com.app.music.fragment.GameFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity<ActivityGameBinding> {
	/**
	 * One fragment per URL, added in urls order, so page index i, urls index i and titles index i
	 * all describe the same category.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Read by tab position in handleTabConfigured, so it must hold at least as many entries as
	 * fragments or labelling a tab throws IndexOutOfBoundsException.
	 */
	private List<String> titles = new ArrayList<>();
	private List<String> urls = new ArrayList<>();
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar _immersionBar = ImmersionBar.with(this);
		_immersionBar.transparentBar();
		_immersionBar.titleBar(binding.toolbar);
		// Dark status-bar text and navigation icons are used unless uiMode equals the compared
		// value exactly; any other combination of uiMode bits counts as different.
		_immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		_immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		_immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(GameActivity.stringDecrypt("", 33));
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GameActivity.onToolbarBackClicked(GameActivity.this, view);
			}
		});
		// Six titles are added here and six URLs below in matching order, giving six tabs; adding
		// a category means adding to both lists at the same position.
		titles.add(stringDecrypt("", 33));
		titles.add(stringDecrypt("", 33));
		titles.add(stringDecrypt("", 33));
		titles.add(stringDecrypt("", 33));
		titles.add(stringDecrypt("", 33));
		titles.add(stringDecrypt("", 33));
		urls.add(stringDecrypt("", 33));
		urls.add(stringDecrypt("", 33));
		urls.add(stringDecrypt("", 33));
		urls.add(stringDecrypt("", 33));
		urls.add(stringDecrypt("", 33));
		urls.add(stringDecrypt("", 33));
		// One GameFragment per category, each receiving its URL as an argument
		for (int i = 0; i < urls.size(); i++) {
			Bundle args = new Bundle();
			// Each fragment gets its own Bundle, so page i carries only urls.get(i).
			args.putString(stringDecrypt("", 33), urls.get(i));
			Fragment f = new GameFragment();
			f.setArguments(args);
			fragments.add(f);
		}
		ViewPager2Adapter _adapter = new ViewPager2Adapter(this, fragments);
		// Keeping as many offscreen pages as there are pages means the six fragments are not
		// destroyed and rebuilt when switching between distant tabs.
		binding.viewpager.setOffscreenPageLimit(fragments.size());
		binding.viewpager.setAdapter(_adapter);
		// attach() needs the adapter already set, which is why this comes after setAdapter; it
		// then creates one tab per page and calls onConfigureTab for each position.
		new TabLayoutMediator(binding.tab, binding.viewpager,
		        new TabLayoutMediator.TabConfigurationStrategy() {
		            @Override
		            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
		                GameActivity.onTabConfigured(GameActivity.this, tab, position);
		            }
		        }).attach();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
	    // Item id 0 is the id onOptionsItemSelected tests for; SHOW_AS_ACTION_ALWAYS keeps the
	    // icon on the toolbar instead of the overflow menu.
	    menu.add(0, 0, 0,  GameActivity.stringDecrypt("", 33)).setIcon(2131165404).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
	    int _id = item.getItemId();
	    // Only id 0 opens search; every other item, including the toolbar home item, falls through
	    // to the superclass.
	    if (_id == 0) {
	        startActivity(new Intent(context, GameSearchActivity.class));
	    }
	    return super.onOptionsItemSelected(item);
	}
	private void handleToolbarBack(View view) {
		onBackPressed();
	}
	private void handleTabConfigured(TabLayout.Tab tab, int position) {
		// position comes from the mediator, ranging from 0 up to the number of pages minus one.
		tab.setText(titles.get(position));
	}
	// Decodes an encoded string constant
	public static String stringDecrypt(String enc,int k){try{byte[] d=new byte[enc.length()/2];char[] c=enc.toCharArray();for(int i=0;i<d.length;i++)d[i]=(byte)("".indexOf(c[i*2])<<4|"".indexOf(c[i*2+1]));byte K=(byte)(k^0x59);d[0]^=0x79;for(int i=1;i<d.length;i++){d[i]^=d[i-1]^K;}return new String(d,"");}catch(Exception e){e.printStackTrace();}return"";}
	public static void onTabConfigured(GameActivity activity, TabLayout.Tab tab, int position) {
		activity.handleTabConfigured(tab, position);
	}
	public static void onToolbarBackClicked(GameActivity activity, View view) {
		activity.handleToolbarBack(view);
	}
	
}
