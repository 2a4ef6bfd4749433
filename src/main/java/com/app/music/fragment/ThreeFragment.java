/*
 * Builds a header and a tabbed pager. The first tab is a ToolFragment, followed by one
 * InformFragment for each entry in FirstActivity.inform. titles and fragments are parallel lists
 * indexed by tab position, and setTabTitle reads the title for a position. onInitView fills the
 * header from FirstActivity.config and adds the tool tab. It then hands buildInforms to a single
 * background thread, which appends the other tabs and then attaches the adapter and tab mediator
 * on the UI thread.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.BackgroundTask;
import com.app.main.FirstActivity;
import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentThreeBinding;
import com.app.main.ForumChooseClickListener;
import com.app.main.ForumRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.just.agentweb.AgentWeb;

import com.google.gson.Gson;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    private List<Fragment> fragments = new ArrayList();
    public AgentWeb mAgentWeb;

    private List<String> titles = new ArrayList();

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String str, int key) {
        try {
            byte[] bytes = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ((("".indexOf(chars[index * 2]) << 4) | "".indexOf(chars[(index * 2) + 1])) & 255);
            }
            byte mask = (byte) (key ^ 122);
            byte previous = (byte) (bytes[0] ^ 35);
            bytes[0] = previous;
            for (int index = 1; index < bytes.length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void runBackgroundTask(View view) {
        new Thread(new BackgroundTask(1, this.context)).start();
    }

    void buildInforms(final FragmentThreeBinding binding) {
        for (int i = 0; i < FirstActivity.inform.size(); i++) {
            Fragment inform = new InformFragment();
            Bundle bundle = new Bundle();
            // Each InformFragment receives its entry's value serialized to JSON, stored under the
            // same key.
            bundle.putString(stringDecrypt("", 61), new Gson().toJson(FirstActivity.inform.get(i).get(stringDecrypt("", 61))));
            inform.setArguments(bundle);
            this.fragments.add(inform);
            this.titles.add(String.valueOf(FirstActivity.inform.get(i).get(stringDecrypt("", 61))));
        }
        // Attaching the adapter and mediator changes views, so it is posted to the UI thread after
        // the lists are complete.
        this.context.runOnUiThread(() -> {
            ViewPager2Adapter adapter = new ViewPager2Adapter(this.context, this.fragments);
            binding.viewpager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive.
            binding.viewpager.setOffscreenPageLimit(3);
            new TabLayoutMediator(binding.tabs, binding.viewpager, new ForumRefreshListener(2, this)).attach();
        });
    }

    public void setTabTitle(TabLayout.Tab tab, int i) {
        // Requires titles to hold an entry at index i, in the same order as fragments.
        tab.setText(this.titles.get(i));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity context) {
        // Both lists are cleared so a repeated onInitView on this instance does not duplicate
        // tabs.
        this.titles.clear();
        this.fragments.clear();
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 61))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 61))));
        ViewUtils.roundCorners(this.context, binding.cardOne, 12, 12, 0, 0);
        ViewUtils.roundCorners(this.context, binding.cardTwo, 24, 24, 24, 24);
        this.titles.add(stringDecrypt("", 61));
        this.fragments.add(new ToolFragment());
        // shutdown lets the queued buildInforms call finish, then releases the thread and accepts
        // no new tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> buildInforms(binding));
        executor.shutdown();
        binding.iconCard.setOnClickListener(new ForumChooseClickListener(9, this));
    }

    @Override
    public void lazyLoad() {
    }
}
