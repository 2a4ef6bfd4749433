/*
 * Film details screen. It fills its views from intent extras, loads the image with Glide and
 * renders the content as compact HTML. It splits the playurl extra on '#' into episodes, each a
 * map holding the name before the first '$' and the URL after it. A MultiListener routes episode
 * clicks to playEpisode, which starts PlayerActivity with the combined title and the URL.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityMovieDetailsBinding;
import com.app.main.MultiListener;
import com.app.movie.adapter.EpisodeAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/** A film's details (extras from MovieItemHandler) and its episodes, "name$url" pieces joined by "#"; an episode plays. */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {
    /**
     * Filled once in initActivity and handed to the adapter as its backing list.
     */
    private final ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        binding.toolbar.setTitle(intent.getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.name.setText(intent.getStringExtra("name"));
        binding.remarks.setText(intent.getStringExtra("remarks"));
        binding.pubdate.setText(intent.getStringExtra("pubdate"));
        // A missing content extra shows as the literal text "null", because String.valueOf turns
        // null into that string.
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(intent.getStringExtra("content")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        Glide.with(this).load(intent.getStringExtra("image")).centerCrop().into(binding.image);
        for (String episode : String.valueOf(intent.getStringExtra("playurl")).split("#")) {
            int split = episode.indexOf('$');
            if (split < 0) continue;
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", episode.substring(0, split));
            map.put("url", episode.substring(split + 1));
            episodes.add(map);
        }
        EpisodeAdapter adapter = new EpisodeAdapter(episodes);
        adapter.setOnItemClickListener(new MultiListener(0, this));
        binding.rv.setAdapter(adapter);
    }

    private void playEpisode(View view, HashMap<String, Object> episode, int position) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // The title is the film name, a space, then the episode name. For example, a film with the
        // episode "EP1" gets the title "<film name> EP1".
        intent.putExtra(PlayerActivity.TITLE, getIntent().getStringExtra("name") + " " + episode.get("name"));
        intent.putExtra(PlayerActivity.URL, String.valueOf(episode.get("url")));
        startActivity(intent);
    }

    public static void handleItemClick(MovieDetailsActivity activity, View view, HashMap map, int position) {
        activity.playEpisode(view, map, position);
    }
}
