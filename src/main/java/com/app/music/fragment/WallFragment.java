/*
 * Shows a paged grid of wall items fetched over HTTP, in one of two layouts chosen by the wallTwo
 * flag. The pull-to-refresh layout drives the loading: lazyLoad starts a refresh, refreshData
 * resets offset to zero, fetches the first page and installs a fresh adapter, and loadMoreData
 * advances offset by 30, fetches the next page and appends it to listmap. Gson parses each
 * response in stages through the shared map field. Each request URL is built from decoded
 * fragments around string and offset. lazyLoad only loads data through the listeners that
 * onInitView sets.
 */
package com.app.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.MediaComponentFactory;
import com.app.ayrjk.adapter.WallOneAdapter;
import com.app.ayrjk.adapter.WallTwoAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import listener.WallItemClickListener;
import request.HttpRequest;

public class WallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Scratch map reused by every parse step; each response overwrites it, so it carries no state
     * from one request to the next.
     */
    private HashMap <String, Object> map =new HashMap<>();
    /**
     * Rows shown in the grid. Each refresh replaces them, and each load-more page extends them in
     * place.
     */
    private ArrayList<HashMap<String, Object>> listmap =new ArrayList<>();
    /**
     * Holds only the most recent load-more page, so its size can give the range of inserted rows.
     */
    private ArrayList<HashMap<String, Object>> listmap1 =new ArrayList<>();
    /**
     * Paging offset sent in the URL; it starts at 0 and moves in steps of 30.
     */
    private int offset = 0;
    /**
     * Picks the layout: true gives the two-column WallTwoAdapter grid, false the three-column
     * WallOneAdapter grid.
     */
    private boolean wallTwo;
    /**
     * Path piece inserted into the request URL between decoded fragments.
     */
    private String string;
    /**
     * No-argument constructor that Android uses to recreate the fragment; the fields are then
     * filled from the arguments bundle in onInitView.
     */
    public WallFragment(){
    }
    /**
     * Stores both values in fields and also in the arguments bundle under "string" and "is",
     * because only the bundle survives recreation.
     */
    public WallFragment(String string,boolean wallTwo){
        this.string =string;
        this.wallTwo =wallTwo;
        Bundle args = new Bundle();
        args.putString("string", string);
        args.putBoolean("is", wallTwo);
        setArguments(args);
    }

    // Hex-decodes the input and undoes a chained XOR.
    public static String stringDecrypt(String s, int key) {
        try {
            // Two input characters make one byte, and an odd trailing character is dropped. Input
            // under two characters yields no bytes, so bytes[0] throws and the catch returns "".
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Each character's position in the lookup string is its nibble value, and the
                // first character of a pair is shifted into the high four bits.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The mask is derived from key; for example, key 62 (0x3E) gives 0x3E ^ 0x76 = 0x48.
            byte mask = (byte) (key ^ 0x76);
            byte value = (byte) (bytes[0] ^ 7);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                // Each byte is XORed with the previous decoded byte and the mask, so decoding has
                // to run in order from index 1. With a first decoded byte of 0x17, input 0x20 and
                // mask 0x48, the result is 0x7F.
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Same decoding as stringDecrypt, with its own masks for the first and the following bytes.
    private static String keyDecrypt(String s, int firstKey, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Unlike stringDecrypt, key is used as the mask directly, and the cast keeps only its
            // low eight bits.
            byte mask = (byte) key;
            byte value = (byte) (bytes[0] ^ firstKey);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, which calls refreshData.
        binding.srl.autoRefresh();
    }
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // A null string means Android created the fragment through the no-argument constructor, so
        // both values are read back from the arguments.
        if (string == null) {
            string = requireArguments().getString("string");
            wallTwo = requireArguments().getBoolean("is");
        }
        // A very large view cache keeps off-screen item views instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }
    public void refreshData(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        // Reset so that the first page is requested; loadMoreData counts on from here.
        offset = 0;
        if (wallTwo){
            HttpRequest httpRequest = new HttpRequest();
            // The URL is made of decoded fragments with string and offset placed between them.
            httpRequest.url = stringDecrypt("", 62)+string+stringDecrypt("", 62)+offset+stringDecrypt("", 62);
            httpRequest.build().enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(int responseCode, Object responseBody) {
                    // The refresh indicator is stopped before parsing, so a parse error still ends
                    // the spinner.
                    binding.srl.finishRefresh(true);
                    try {
                        // Parsing runs in three steps. The body becomes a map, and the value under
                        // the decoded key is reserialized and parsed again into map. The value
                        // under the same key in that inner map then gives the row list.
                        map = new Gson().fromJson((String)
                                responseBody, new WallTwoRefreshResponseToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 5, 118))), new WallTwoRefreshDataToken().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 5, 118))), new WallTwoRefreshListToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter baseAdapter = new WallTwoAdapter(
                                listmap);
                        baseAdapter.setOnItemClickListener(new MediaComponentFactory(2));
                        // A new layout manager and adapter are installed on every refresh,
                        // replacing whatever list was shown before.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(baseAdapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailure(Exception e) {
                    // Ends the refresh as failed; the grid is left unchanged.
                    binding.srl.finishRefresh(false);
                }
            });
        }else {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = stringDecrypt("", 62)+string+stringDecrypt("", 62)+offset+stringDecrypt("", 62);
            httpRequest.build().enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(int responseCode, Object responseBody) {
                    binding.srl.finishRefresh(true);
                    try {
                        map = new Gson().fromJson((String)
                                responseBody, new WallOneRefreshResponseToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 0x1a, 25))), new WallOneRefreshDataToken().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 0x1a, 25))), new WallOneRefreshListToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter baseAdapter = new WallOneAdapter(
                                listmap);
                        baseAdapter.setOnItemClickListener(new WallItemClickListener());
                        // The other layout uses three columns and a WallItemClickListener instead
                        // of MediaComponentFactory.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(baseAdapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });

        }
    }

    private void loadMoreData(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        if (wallTwo){
            // Advanced before the request so the URL names the next page; after a refresh it
            // becomes 30.
            offset += 30;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = stringDecrypt("", 62)+string+stringDecrypt("", 62)+offset+stringDecrypt("", 62);
            httpRequest.build().enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int responseCode, Object responseBody) {
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson((String)
                                responseBody, new WallTwoMoreResponseToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 0x75, 23))), new WallTwoMoreDataToken().getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 0x75, 23))), new WallTwoMoreListToken().getType());
                        // The new page is appended in place, so the rows already loaded are kept.
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The new rows start at the old size. With 30 rows shown and 30 received,
                        // the size becomes 60 and rows 30 to 59 are reported as inserted.
                        // requireNonNull throws if no refresh has set an adapter yet, and the
                        // catch logs that.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    // Undoes the advance so the next load-more asks for the same page again.
                    offset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            });
        }else {
            // Same paging as the wallTwo branch, but with its own response tokens and decoded key.
            offset += 30;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = stringDecrypt("", 62)+string+stringDecrypt("", 62)+offset+stringDecrypt("", 62);
            httpRequest.build().enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int responseCode, Object responseBody) {
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson((String)
                                responseBody, new WallOneMoreResponseToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 0x73, 81))), new WallOneMoreDataToken().getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(keyDecrypt("", 0x73, 81))), new WallOneMoreListToken().getType());
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    // As in the other branch, the offset is rolled back so a retry requests the
                    // same page.
                    offset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            });

        }
    }

}
