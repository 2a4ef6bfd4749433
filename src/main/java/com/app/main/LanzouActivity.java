/*
 * Builds a swipeable tab page from the static FirstActivity.lanzou list. initActivity styles the
 * system bars and card corners, then initData turns each list entry into an AppListFragment and a
 * tab title. Fragments and titles are appended in the same loop, so index i in both lists refers
 * to one entry, and the TabLayoutMediator looks titles up by pager position.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityLanzouBinding;
import com.app.music.fragment.AppListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 该页面是展示蓝奏云应用数据的页面
 */
public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {
	
	private List<Fragment> mFragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	
	
	private ViewPager2Adapter mAdapter;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentNavigationBar();
		immersionBar.navigationBarColor(R.color.white);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarDarkFont(false);
		// Navigation bar icons are dark for every uiMode value except exactly 33.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		binding.back.setOnClickListener(v -> onBackPressed());
		
		AppUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
		
		initData();
		
	}

	private void initData() {
		for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
			// Serializing the entry value with Gson and parsing it back as
			// ArrayList<HashMap<String, Object>> gives a fresh list of maps, whatever concrete
			// type the value had. Gson turns JSON numbers inside those maps into Double.
			mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 45))), i, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 45))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType())));
			titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 45))));
		}
		
		mAdapter = new ViewPager2Adapter(((FragmentActivity) context), mFragments);
		binding.viewpager.setAdapter(mAdapter);
		// ViewPager2 rejects a limit below 1, so an empty list still gets 1. With 4 entries the
		// limit is 4, and every page stays created.
		binding.viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
		
		
		
		
		new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
		
		
	}
	
	// Entry points used by the tab and click listener classes.
	public static void configureTab(LanzouActivity activity, TabLayout.Tab tab, int position) {
		// Throws IndexOutOfBoundsException if position is at or past titles.size(), for example
		// before initData has filled the list.
		tab.setText(activity.titles.get(position));
	}

	public static void onBackClicked(LanzouActivity activity, View view) {
		activity.onBackPressed();
	}

	public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] result = new byte[len];

            // Each pair of characters forms one byte: the first character gives the high four bits
            // and the second gives the low four.
            for (int i = 0; i < len; i++) {
                int hi = "".indexOf(chars[i * 2]) << 4;
                int lo = "".indexOf(chars[i * 2 + 1]);
                result[i] = (byte) (hi | lo);
            }

            byte k = (byte) (key ^ 'N');
            // Input shorter than two characters leaves result empty, so result[0] throws and the
            // catch returns an empty string.
            byte prev = (byte) (result[0] ^ '\034');
            result[0] = prev;

            for (int i = 1; i < len; i++) {
                // Each byte is XORed with the previously decoded byte and k, so one wrong input
                // byte corrupts every byte after it.
                prev = (byte) (prev ^ result[i] ^ k);
                result[i] = prev;
            }

            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
	
}
