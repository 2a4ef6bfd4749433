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
public final class MovieSearchFragment$2 extends ResponseCallback {
    public final MovieSearchFragment this$0;

    public MovieSearchFragment$2(MovieSearchFragment fragment) {
        super(1);
        this$0 = fragment;
    }

    @Override
    public void onSuccess(int code, Object response) {
        FragmentMovieBinding binding = this$0.binding;
        binding.srl.finishRefresh(true);
        this$0.listmap.clear();
        try {
            Gson gson = new Gson();
            HashMap<String, Object> map = gson.fromJson((String) response, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType());
            ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(map.get("list")),
                    TypeToken.getParameterized(ArrayList.class, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType()).getType());
            this$0.listmap.addAll(list);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        MovieAdapter adapter = new MovieAdapter(this$0.listmap);
        adapter.setOnItemClickListener(new MovieItemHandler(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onError(Exception e) {
        this$0.binding.srl.finishRefresh(false);
    }
}
