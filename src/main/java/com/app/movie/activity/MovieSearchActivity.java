/*
 * Builds one search tab per entry of FirstActivity.movies_api and keeps the tab titles and
 * fragments in two parallel lists, so titles at position i labels fragments at position i in the
 * pager. The keyword arrives in the "key" extra and each fragment gets it at construction. A later
 * search from the keyboard's search action sends the trimmed text to every fragment at once.
 */
package com.app.movie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityMovieSearchBinding;
import com.app.main.FirstActivity;
import com.app.main.SwitchClickListener;
import com.app.main.VideoParseActivity;
import com.app.movie.fragment.MovieSearchFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One tab per film source (FirstActivity.movies_api), each listing what the source finds for the keyword. */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {
    /**
     * Filled once in initActivity, in movies_api order; search casts each entry back to
     * MovieSearchFragment.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        String key = getIntent().getStringExtra("key");
        binding.searchEdit.setText(key);
        for (HashMap<String, Object> source : FirstActivity.movies_api) {
            titles.add(sourceName(source));
            fragments.add(new MovieSearchFragment(String.valueOf(source.get(VideoParseActivity.stringDecrypt("", 65))), key));
        }
        // Keeps as many offscreen pages alive as there are sources, so tabs keep their results
        // while switching; Math.max keeps the limit at least 1, since an empty movies_api would
        // give 0, which ViewPager2 rejects.
        binding.viewpager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        binding.button1.setOnClickListener(new SwitchClickListener(5, this));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false so the editor handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(v);
            return true;
        });
    }

    // A source's name and address are read under the key VideoParseActivity reads movies_api with.
    static String sourceName(HashMap<String, Object> source) {
        return String.valueOf(source.get(VideoParseActivity.stringDecrypt("", 65)));
    }

    private void search(View view) {
        String key = String.valueOf(binding.searchEdit.getText()).trim();
        // A blank or all-space entry is ignored and the tabs keep their current results.
        if (TextUtils.isEmpty(key)) return;
        for (Fragment fragment : fragments) ((MovieSearchFragment) fragment).search(key);
    }

    /**
     * Runs the same search as the keyboard's search action.
     */
    public static void onSearchClick(MovieSearchActivity activity, View view) {
        activity.search(view);
    }
}
