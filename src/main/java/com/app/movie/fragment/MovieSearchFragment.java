/*
 * Runs one source's search: the request URL is the api string followed by the URL-encoded keyword,
 * sent through HttpRequest with a MovieSearchCallback that fills listmap. Searches start through
 * the refresh layout, so pull-to-refresh, the lazy load and an external search(String) all end in
 * the same request.
 */
package com.app.movie.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/** The films one source finds for the keyword; the source's address ends where the keyword goes. */
public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {
    /**
     * Public because MovieSearchCallback clears and refills it and hands it to MovieAdapter.
     */
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final String api;
    private String key;

    public MovieSearchFragment(String api, String key) {
        this.api = api;
        this.key = key;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity context) {
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(refreshLayout -> search());
    }

    @Override
    public void lazyLoad() {
        // Nothing is requested for an empty keyword, leaving the tab blank until a search arrives.
        if (!TextUtils.isEmpty(key)) binding.srl.autoRefresh();
    }

    public void search(String key) {
        this.key = key;
        // Before the view exists the keyword is only stored; lazyLoad then uses it.
        if (binding != null) binding.srl.autoRefresh();
    }

    private void search() {
        HttpRequest request = new HttpRequest();
        request.url = api + Uri.encode(key);
        request.send().enqueue(new MovieSearchCallback(this));
    }
}
