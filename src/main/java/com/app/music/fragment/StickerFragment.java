/*
 * Shows a two-column staggered grid of items for one category, loaded in pages from an HTTP
 * request. A pull-to-refresh reloads from offset 0 and replaces the list and adapter. A load-more
 * request fetches the next page, 100 further on, and appends it to that same list. onInitView
 * restores the category and registers the refresh and load-more listeners with this fragment and
 * its binding. lazyLoad starts the first refresh, and load-more works only after a refresh has
 * installed an adapter.
 */
package com.app.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.StickerAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentWallBinding;
import com.app.main.FragmentCallback;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {

    private String category;

    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    private int offset = 0;

    private HashMap<String, Object> map = new HashMap<>();

    private ArrayList<HashMap<String, Object>> moreItems = new ArrayList<>();

    public StickerFragment() {
    }

    /**
     * Also stores the category in the arguments, so an instance rebuilt through the no-argument
     * constructor can recover it in onInitView.
     */
    public StickerFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String str, int key) {
        try {
            byte[] bytes = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                // Each pair of input characters becomes one byte: the first character's lookup
                // index is the high nibble and the second's is the low one. An odd trailing
                // character is ignored.
                bytes[index] = (byte) ((("".indexOf(chars[index * 2]) << 4) | "".indexOf(chars[(index * 2) + 1])) & 255);
            }
            byte mask = (byte) (key ^ 52);
            // Each later output byte is the previous output byte XORed with the current input byte
            // and the key-derived mask, so every byte depends on all bytes before it.
            byte previous = (byte) (bytes[0] ^ 37);
            bytes[0] = previous;
            for (int index = 1; index < bytes.length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives the empty string. For example, input shorter than two characters
            // leaves the array empty, so bytes[0] throws.
            return "";
        }
    }

    public void initRefresh(final FragmentWallBinding binding, final RefreshLayout srl) {
        offset = 0;
        HttpRequest httpRequest = new HttpRequest();
        // The request address joins decoded pieces with the current offset and the category.
        httpRequest.url = stringDecrypt("", 76) + offset + stringDecrypt("", 76) + category;
        httpRequest.addParam(stringDecrypt("", 76), stringDecrypt("", 76));
        httpRequest.execute().enqueue(new ResponseCallback(1) {

            @Override
            @SuppressLint("SimpleDateFormat")
            public final void onSuccess(int i, Object rObject) {
                String response = (String) rObject;
                // The spinner is stopped before parsing, so it ends even when the body cannot be
                // parsed.
                binding.srl.finishRefresh(true);
                try {
                    // Replaces the list reference rather than clearing it, so a later load-more
                    // appends to this new list.
                    items = new Gson().fromJson(response, new WallListToken().getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new StickerAdapter(StickerFragment.this.items);
                    adapter.setOnItemClickListener(new ListenerFactory.ItemClickListener(0));
                    // Two vertical spans. GAP_HANDLING_NONE stops the manager from shifting items
                    // between columns to close gaps.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    binding.rv.addOnScrollListener(new ScrollListener(layoutManager));
                    binding.rv.setLayoutManager(layoutManager);
                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
            }
        });
    }

    public void initLoadMore(final FragmentWallBinding binding, RefreshLayout srl) {
        // The offset advances before the request is sent. For example, after a refresh it goes
        // from 0 to 100, and a failure rolls it back so the next attempt asks for 100 again.
        offset += 100;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("", 76) + offset + stringDecrypt("", 76) + category;
        httpRequest.addParam(stringDecrypt("", 76), stringDecrypt("", 76));
        httpRequest.execute().enqueue(new ResponseCallback(1) {

            @Override
            public final void onSuccess(int i, Object obj) {
                String str = (String) obj;
                binding.srl.finishLoadMore(true);
                try {
                    moreItems = new Gson().fromJson(str, new MoreListToken().getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // The range starts at the old list size. With 100 items and 100 new ones,
                    // notifyItemRangeInserted(100, 100) is called. A null page or a missing
                    // adapter throws a NullPointerException here, which is caught and logged.
                    items.addAll(moreItems);
                    RecyclerView.Adapter adapter = binding.rv.getAdapter();
                    Objects.requireNonNull(adapter);
                    adapter.notifyItemRangeInserted(items.size() - moreItems.size(), moreItems.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(Exception e) {
                offset -= 100;
                binding.srl.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onInitView(Bundle savedInstanceState, final FragmentWallBinding binding, FragmentActivity context) {
        // The category is null when the framework created the fragment with the no-argument
        // constructor. requireArguments throws if no arguments were set.
        if (category == null) category = requireArguments().getString("category");
        // A very large view cache keeps item views bound instead of rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new ListenerFactory.RefreshListener(this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentCallback(1, this, binding));
    }


    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh animation and fires the refresh listener registered in
        // onInitView.
        this.binding.srl.autoRefresh();
    }
}
