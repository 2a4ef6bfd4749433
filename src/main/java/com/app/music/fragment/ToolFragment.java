/*
 * Shows a list of tool entries and opens a matching screen when one is tapped. onInitView builds
 * nine entries, each a HashMap holding three decoded strings and an icon Drawable. It hands that
 * list to a ToolAdapter on the binding's RecyclerView and registers a click listener that compares
 * the tapped item's name with decoded labels to choose an activity. stringDecrypt supplies every
 * key and label at run time, so an entry and its click check only line up when both decode to
 * identical strings.
 */
package com.app.music.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.BuyerWelfareActivity;
import com.app.main.GameActivity;
import com.app.main.MusicKgActivity;
import com.app.main.NewsActivity;
import com.app.main.QqBindingActivity;
import com.app.main.RandomBeautiesActivity;
import com.app.main.ShortVideoActivity;
import com.app.main.VideoParseActivity;
import com.app.ayrjk.adapter.ToolAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentToolBinding;
import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public AgentWeb mAgentWeb;

    // Decodes an obfuscated string literal.
    public static String stringDecrypt(String encoded, int key) {
        // The whole decode sits in one try block, so malformed input falls through to the
        // empty-string return instead of throwing to the caller.
        try {
            // Two input characters make one byte, so an odd trailing character is ignored; a
            // 10-character input gives a length of 5.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                // The first character of each pair supplies the high four bits and the second the
                // low four, joined with OR.
                int high = "".indexOf(chars[index * 2]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[index * 2 + 1]) | high);
            }
            // With the key 0x31 used throughout onInitView, the mask is 0x31 ^ 0x3e = 0x0f.
            byte mask = (byte) (key ^ 0x3e);
            // The first byte has no predecessor, so it is unmasked with the fixed 0x41 alone;
            // input shorter than two characters leaves bytes empty, and this index then throws
            // into the catch.
            byte previous = (byte) (bytes[0] ^ 0x41);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                // Each later byte is XORed with the already decoded byte before it and with the
                // mask, so decoding must run left to right and one bad byte changes every byte
                // after it.
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            // The charset name also comes from a constant; if it is rejected, the exception is
            // caught below.
            return new String(bytes, "");
        } catch (Exception e) {
            // Failures are only logged, so callers get "" and cannot tell a failed decode from an
            // empty result.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity activity) {
        // Each row's data is one map of four values: three decoded strings and a Drawable icon,
        // all passed to ToolAdapter as a list.
        ArrayList<HashMap<String, Object>> appList = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        // The icon is fetched through ContextCompat with the fragment's context and a literal
        // resource id; every following block repeats this pattern for one more entry.
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165390));
        appList.add(map);

        // A fresh HashMap is created before each entry; reusing the previous map would make every
        // list item share, and show, the last values written.
        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165389));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165396));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165405));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165407));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165398));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165384));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165401));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165381));
        appList.add(map);

        map = new HashMap<>();
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), stringDecrypt("", 0x31));
        map.put(stringDecrypt("", 0x31), ContextCompat.getDrawable(context, 2131165395));
        appList.add(map);

        BaseAdapter<HashMap<String, Object>> adapter = new ToolAdapter(appList);
        adapter.setOnItemClickListener((view, item, position) -> {
            // String.valueOf turns a missing value into the text "null" instead of throwing, so an
            // item without a name matches none of the labels.
            String appName = String.valueOf(item.get(stringDecrypt("", 0x31)));
            // The checks are separate if statements evaluated in order, so a tap starts every
            // activity whose label equals the name, and each label is decoded again on every tap.
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, MusicActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, MusicKgActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, MovieActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, VideoParseActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, ShortVideoActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, NewsActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, BuyerWelfareActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, RandomBeautiesActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, QqBindingActivity.class));
            if (appName.equals(stringDecrypt("", 0x31)))
                startActivity(new Intent(context, GameActivity.class));
        });
        // A cache of 999 views is far above the nine entries, so rows, once created, are kept
        // rather than rebound while scrolling.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);
    }

    /**
     * Nothing is deferred here, because the list is built eagerly in onInitView.
     */
    @Override
    public void lazyLoad() {

    }


}
