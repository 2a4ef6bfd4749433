/*
 * Loads a page into an HtmlWebView, cuts the returned HTML into rows of string maps and shows them
 * in a two-column staggered grid. onInitView creates the web view and wires refresh to reload and
 * the HTML callback to onSearchResult. reload only starts loading; the refresh indicator is closed
 * in onSearchResult once the HTML arrives. The string field is part of the request URL and is
 * restored from the arguments when the fragment is recreated.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.MediaComponentFactory;
import com.app.ayrjk.adapter.HcWallAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonParseException;
import util.TextUtil;
import web.HtmlWebView;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
    private HtmlWebView webView;
    /**
     * Taken from the constructor, or read back from the arguments in onInitView.
     */
    private String string;
    /**
     * Rebuilt from scratch on every search result.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Placed into the request URL; reload sets it to 1.
     */
    private int page = 1;

    /**
     * Android recreates fragments through the no-argument constructor, and the field is then
     * restored from the arguments.
     */
    public HcWallFragment() {
    }

    public HcWallFragment(String string) {
        this.string = string;
        Bundle args = new Bundle();
        // The key "string" must match the one read in onInitView.
        args.putString("string", string);
        setArguments(args);
    }

    @Override
    public void lazyLoad() {
        // Starting a refresh calls reload through the listener, which needs the web view created
        // in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity c) {
        // A value set by the constructor takes precedence over the saved arguments.
        if (string == null) string = requireArguments().getString("string");
        webView = new HtmlWebView(context);
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> reload(this, (SmartRefreshLayout) refreshLayout));
        // The rendered HTML is passed to onSearchResult, where the refresh is finished with
        // success or failure.
        webView.setHtmlCallback(html -> onSearchResult(this, binding, html));

    }

    /** Decodes a hex string whose bytes are XOR-chained with the given key. */
    public static String stringDecrypt(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Every call in this class passes key 8, giving the mask 0x08 ^ 0x5b = 0x53.
            byte mask = (byte) (key ^ 0x5b);
            // The first byte is XORed only with the fixed 0x4f; each later byte is chained to the
            // one before it.
            byte current = (byte) (bytes[0] ^ 0x4f);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null or empty source ends the refresh as failed; the method returns true in every case.
     */
    public static boolean onSearchResult(HcWallFragment fragment, FragmentWallBinding bind, String source){
        if (TextUtils.isEmpty(source)) {
            bind.srl.finishRefresh(false);
        } else {
            try {
                // Clearing first makes each result replace the rows instead of adding to them.
                fragment.listmap.clear();
                // The source is trimmed to the item section and split into one chunk per item.
                String source1 = TextUtil.midString(source, stringDecrypt("", 8), "");
                String[] strarr = source1.split(stringDecrypt("", 8));
                if (strarr.length != 0)
                    for (String str : strarr) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(stringDecrypt("", 8), TextUtil.midString(str, stringDecrypt("", 8), stringDecrypt("", 8)));
                        map.put(stringDecrypt("", 8), TextUtil.midString(str, stringDecrypt("", 8), stringDecrypt("", 8)));
                        map.put(stringDecrypt("", 8), TextUtil.midString(str, stringDecrypt("", 8), stringDecrypt("", 8)));
                        fragment.listmap.add(map);
                    }
                // Animates the layout change caused by swapping in the new adapter.
                TransitionManager.beginDelayedTransition(bind.rv, new AutoTransition());
                // A new adapter is built for each result; item clicks go to a
                // MediaComponentFactory.
                BaseAdapter adapter = new HcWallAdapter(fragment.listmap);
                adapter.setOnItemClickListener(new MediaComponentFactory(1));
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // With GAP_HANDLING_NONE the grid does not move items between columns to fill
                // gaps.
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                bind.rv.setLayoutManager(staggeredGridLayoutManager);
                bind.rv.setItemAnimator(new DefaultItemAnimator());
                bind.rv.setAdapter(adapter);
                bind.srl.finishRefresh(true);
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
                bind.srl.finishRefresh(false);
            }
        }
        return true;
    }
    /**
     * Resets the page to 1 and loads a URL built from decoded pieces, the string field and the
     * page; the rows arrive later through the HTML callback.
     */
    public static void reload(HcWallFragment fragment,SmartRefreshLayout srl){
        fragment.page = 1;
        fragment.webView.loadUrl(stringDecrypt("", 8)+fragment.string + stringDecrypt("", 8)+fragment.page + stringDecrypt("", 8));
    }
    public static void onItemClick(View view,HashMap map,int position){

    }


}
