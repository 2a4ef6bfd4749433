/*
 * Pages through a listing fetched from a URL template, cutting each response into rows of string
 * maps by slicing the text between markers with TextUtil.midString. Pull-to-refresh goes through
 * the static refresh, which resets the page to 1 and hands the response to a VideoLoadRunnable.
 * Load-more raises the page, parses the response itself and appends the rows to listmap before
 * posting an AppendedRowsRunnable to the UI thread. The url, page and both lists are shared by
 * these paths, so onInitView must set url before either listener fires.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.main.VideoLoadRunnable;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentMovieBinding;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpRequest;
import listener.SnackbarActionListener;
import util.ResponseCallback;
import util.TextUtil;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {
    /**
     * URL template from the fragment arguments; a marker in it is replaced by the current page
     * number on every request.
     */
    private String url;
    /**
     * Holds every row loaded so far; load-more only appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows parsed from the latest load-more response and is cleared before each
     * parse.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Starts at 1, is reset by refresh, raised by load-more and lowered again when a load-more
     * fails, so a retry asks for the same page.
     */
    private int page = 1;

    /**
     * Both accessors return the live lists, so callers that change them change this fragment's
     * state.
     */
    public static ArrayList getMoreList(GameFragment fragment){return fragment.morelistmap;}
    public static ArrayList getListMap(GameFragment fragment){return fragment.listmap;}
    public static void refresh(GameFragment fragment, FragmentMovieBinding bind, SmartRefreshLayout srl){
                fragment.page = 1;
                // A new single-thread executor per refresh sends the request and later runs the
                // VideoLoadRunnable, and each callback shuts it down so its thread ends.
                ExecutorService service = Executors.newSingleThreadExecutor();
                service.execute(()->{
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.url = fragment.url.replace(stringDecrypt("", 16),String.valueOf(fragment.page));
                    httpRequest.addParam(stringDecrypt("", 16), stringDecrypt("", 16));
                    httpRequest.addParam(stringDecrypt("", 16), stringDecrypt("", 16));
                    ResponseCallback responseCallback = new GameRefreshCallback(fragment){
                        @Override
                        public void onSuccess(int code,Object response){
                            String webStr = (String) response;
                            // The refresh indicator closes as soon as the text arrives; parsing
                            // happens afterwards in the runnable.
                            bind.srl.finishRefresh(true);
                            VideoLoadRunnable runnable = new VideoLoadRunnable(this, webStr, bind);
                            service.execute(runnable);
                            // shutdown still lets the runnable queued just before it finish but
                            // rejects any later task.
                            service.shutdown();
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the executor is shut down as well, so no thread is left
                            // waiting.
                            bind.srl.finishRefresh(false);
                            service.shutdown();
                        }
                    };

                    httpRequest.send().enqueue(responseCallback);
                });



    }

    /** Decodes a hex string whose bytes are XOR-chained with the given key. */
    public static String stringDecrypt(String s, int key) {
        try {
            // Two hex characters make one byte; with an odd length the last character is ignored.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // A character's position in the lookup string gives its nibble value; the first
                // character of each pair is the high nibble.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 16 the mask is 0x10 ^ 0x34 = 0x24.
            byte mask = (byte) (key ^ 0x34);
            byte current = (byte) (bytes[0] ^ 0x2b);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the previous decoded byte and the mask, so decoding must
                // run in order; for example previous 0x10, input 0x30 and mask 0x24 give 0x04.
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Decodes the strings of the load-more response handler, which use their own fixed key. */
    private static String decodeLoadMoreString(String s) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Works like stringDecrypt but uses the fixed mask 25 and 0x62 for the first byte
            // instead of a key-derived mask.
            byte mask = (byte) 25;
            byte current = (byte) (bytes[0] ^ 0x62);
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

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity c) {
        // A large view cache keeps item views from being recycled and rebound while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments url stays null, so the arguments must supply it before any request is
        // built.
        if (getArguments() != null) {
            url = getArguments().getString(stringDecrypt("", 16));
        }
        binding.srl.setOnRefreshListener(refreshLayout -> refresh(this, binding, (SmartRefreshLayout) refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request is sent; both failure paths lower it again.
            page++;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = url.replace(stringDecrypt("", 16), String.valueOf(page));
            httpRequest.addParam(stringDecrypt("", 16), stringDecrypt("", 16));
            httpRequest.addParam(stringDecrypt("", 16), stringDecrypt("", 16));
            ResponseCallback responseCallback = new ResponseCallback(1) {
                @Override
                public void onSuccess(int code,Object response){
                    String source = (String) response;
                    binding.getRoot().finishLoadMore(true);
                    try {
                        // Clearing first makes morelistmap hold only this page's rows.
                        getMoreList(GameFragment.this).clear();
                        // The response is narrowed twice to the item section and then split into
                        // one chunk per item.
                        String[] webslist = TextUtil.midString(TextUtil.midString(source, decodeLoadMoreString(""), decodeLoadMoreString("")), decodeLoadMoreString(""), decodeLoadMoreString("")).split(decodeLoadMoreString(""));
                        int length = webslist.length, j = 0;
                        while (j < length) {
                            String s = webslist[j];
                            HashMap<String, Object> bean = new HashMap<>();
                            bean.put(decodeLoadMoreString(""), TextUtil.midString(s, decodeLoadMoreString(""), decodeLoadMoreString("")));
                            // The second field is cut out in two steps and then has a replacement
                            // applied.
                            bean.put(decodeLoadMoreString(""),
                                    TextUtil.midString(TextUtil.midString(s, decodeLoadMoreString(""), decodeLoadMoreString("")), decodeLoadMoreString(""), decodeLoadMoreString("")).replace(decodeLoadMoreString(""), decodeLoadMoreString("")));
                            bean.put(decodeLoadMoreString(""), TextUtil.midString(TextUtil.midString(s, decodeLoadMoreString(""), decodeLoadMoreString("")), decodeLoadMoreString(""), decodeLoadMoreString("")));
                            getMoreList(GameFragment.this).add(bean);
                            j++;
                        }
                        // Rows are copied into listmap only after the whole page has parsed, so a
                        // failure in the middle leaves listmap unchanged.
                        getListMap(GameFragment.this).addAll(getMoreList(GameFragment.this));
                        // The list view is updated on the UI thread, because Android views must
                        // not be touched from another thread.
                        context.runOnUiThread(new androidx.constraintlayout.motion.widget.AppendedRowsRunnable(2,this,binding));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a parse failure the page is rolled back and a snackbar reports it;
                        // rows parsed before the failure stay only in morelistmap.
                        page--;
                        final Snackbar snackbar = Snackbar.make(binding.getRoot(), decodeLoadMoreString(""), Snackbar.LENGTH_LONG);
                        snackbar.setAction((decodeLoadMoreString("")), new SnackbarActionListener());
                        snackbar.show();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On a network error the page is rolled back and the indicator ends with
                    // failure.
                    page--;
                    binding.getRoot().finishLoadMore(false);
                }
            };
            httpRequest.send().enqueue(responseCallback);
        });
        // Starts the first refresh with no delay, which runs the refresh listener set above.
        binding.srl.autoRefresh(0);
    }

    /**
     * Nothing is deferred here; the first load is started by autoRefresh in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

}
