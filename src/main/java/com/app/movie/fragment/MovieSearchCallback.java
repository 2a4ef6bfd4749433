/*
 * Receives one source's search reply for a MovieSearchFragment and rebuilds its list. The refresh
 * indicator is stopped first, the fragment's shared listmap is cleared, and the "list" array is
 * copied into it by a round trip through Gson. A fresh MovieAdapter with a MovieItemHandler for
 * clicks is then set on the RecyclerView.
 */
package com.app.movie.fragment;

import com.app.ayrjk.databinding.FragmentMovieBinding;
import com.app.main.MovieItemHandler;
import com.app.movie.adapter.MovieAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import util.ResponseCallback;

/** A source's reply: its "list" of films fills the fragment's list; a film opens its details. */
public final class MovieSearchCallback extends ResponseCallback {
    public final MovieSearchFragment fragment;

    public MovieSearchCallback(MovieSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Object response) {
        FragmentMovieBinding binding = fragment.binding;
        binding.srl.finishRefresh(true);
        // Cleared before parsing, so a reply that fails to parse leaves an empty list rather than
        // the previous results.
        fragment.listmap.clear();
        try {
            Gson gson = new Gson();
            HashMap<String, Object> map = gson.fromJson((String) response, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType());
            // Re-serialising map.get("list") turns Gson's generic map values into typed HashMaps;
            // a missing "list" parses to null and addAll throws the NullPointerException caught
            // below.
            ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(map.get("list")),
                    TypeToken.getParameterized(ArrayList.class, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType()).getType());
            fragment.listmap.addAll(list);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        MovieAdapter adapter = new MovieAdapter(fragment.listmap);
        adapter.setOnItemClickListener(new MovieItemHandler(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onError(Exception e) {
        fragment.binding.srl.finishRefresh(false);
    }
}
