/*
 * Shows a header and a tabbed pager of app lists built from data held in FirstActivity. onInitView
 * resets the page and title lists, fills the header from FirstActivity.config and loads the pages
 * on a background thread. loadAppLists creates one AppListFragment and one tab title per
 * FirstActivity.lanzou entry, then posts setupViewPager to the UI thread, where the adapter and
 * TabLayoutMediator are attached. mFragments and titles must keep the same order, since tab N is
 * labelled from titles entry N. Two header cards open the download and search screens.
 */
package com.app.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    /**
     * TabLayoutMediator calls this for each page position, so titles must hold at least as many
     * entries as mFragments.
     */
    public void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    public void setupViewPager(FragmentTwoBinding binding) {
        mAdapter = new ViewPager2Adapter(context, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive, so switching to a nearby tab does
        // not recreate its list.
        binding.viewpager.setOffscreenPageLimit(2);
        // attach() builds the tabs from the adapter immediately, which is why setup runs only
        // after both lists are filled.
        new TabLayoutMediator(binding.tabs, binding.viewpager, this::bindTabTitle).attach();
    }

    public void loadAppLists(FragmentTwoBinding binding) {
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // The entry's value is serialised to JSON and parsed back with a TypeToken, turning
            // Gson's untyped Object into an ArrayList of HashMaps for the page; i is passed as the
            // page's position.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("",0x42))), i,new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("",0x42))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType())));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("",0x42))));
        }
        // Views may only be changed on the main thread, so the pager setup is posted there from
        // the executor.
        context.runOnUiThread(() -> {
            setupViewPager(binding);
        });
    }

    public void openDownloads(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    private void openSearch(View view) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    // Decodes an obfuscated string literal.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
            }
            byte mask = (byte) (key ^ 6);
            byte previous = (byte) (bytes[0] ^ 0x42);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void lazyLoad() {}

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {
        // Clearing first keeps a recreated view from appending a second set of pages and titles.
        mFragments.clear();
        titles.clear();
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",0x42))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",0x42))));
        AppUtils.setCorners(context,binding.cardOne,12,12,0,0);
        AppUtils.setCorners(context,binding.cardTwo,24,24,24,24);
        // A single-thread executor runs the load once; shutdown() right after lets that queued
        // task finish but rejects any further tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            loadAppLists(binding);
        });
        executor.shutdown();
        binding.iconCard.setOnClickListener(this::openDownloads);
        binding.searchCard.setOnClickListener(this::openSearch);
    }

}
