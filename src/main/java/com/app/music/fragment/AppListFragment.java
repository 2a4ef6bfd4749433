/*
 * A pull-to-refresh list screen that builds its rows from a web page and a follow-up POST. A
 * refresh GETs the page at str, pulls eight request values (lx, fid, uid, pg, rep, t, k, up) and
 * folder rows out of the response text, then POSTs those values to an address derived from str and
 * passes the result to AppListDataCallback. Load-more reuses the same values with pg raised by one
 * and hands the reply to AppListMoreCallback, lowering pg again on failure. Outside handler
 * classes reach the shared lists and pg through the static accessors, and load-more depends on a
 * refresh having set pg first.
 */
package com.app.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpPostRequest;
import http.HttpRequest;
import util.AppUtils;
import util.ResponseCallback;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Row list: each refresh clears it, refills it with the app_top entries and then appends the
     * parsed folder rows.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Folder rows parsed from the refresh response; cleared at the start of each refresh.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    
    /**
     * Request values taken from the refresh response; load-more sends them again unchanged except
     * pg, which holds the page number as decimal text.
     */
    private String lx, fid, uid, pg, rep, t, k, up;
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    private int position;
    private String str;
    
    public AppListFragment() {
    }

    /**
     * The values are also stored in the arguments bundle so a fragment rebuilt through the
     * no-argument constructor can restore them in onInitView.
     */
    public AppListFragment(String str, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.str = str;
        this.position = position;
        this.app_top = app_top;
        Bundle args = new Bundle();
        args.putString("str", str);
        args.putInt("position", position);
        args.putSerializable("app_top", app_top);
        setArguments(args);
    }
    
    // Accessors used by the response and click handler classes.
    public static String getPg(AppListFragment f) { return f.pg; }
    public static void setPg(AppListFragment f, String pg) { f.pg = pg; }
    public static void setMap(AppListFragment f, HashMap m) { f.map = m; }
    public static HashMap getMap(AppListFragment f) { return f.map; }
    public static void setList(AppListFragment f, ArrayList l) { f.list = l; }
    public static ArrayList getList(AppListFragment f) { return f.list; }
    public static ArrayList getAllList(AppListFragment f) { return f.list; }
    public static ArrayList getListmap(AppListFragment f) { return f.listmap; }
    public static ArrayList getListMap(AppListFragment f) { return f.listmap; }
    public static void setMap1(AppListFragment f, HashMap m) { f.map1 = m; }
    public static HashMap getMap1(AppListFragment f) { return f.map1; }
    public static void setListmap1(AppListFragment f, ArrayList l) { f.listmap1 = l; }
    public static ArrayList getListmap1(AppListFragment f) { return f.listmap1; }
    public static String getDomainConfig(AppListFragment f) { return f.str; }
    public static int getPageType(AppListFragment f) { return f.position; }

    // Decodes an obfuscated string constant (hex pairs, chained XOR).
    public static String stringDecrypt(String input, int seed) {
        try {
            String chars = "";
            
            // An odd trailing character is dropped because the division rounds down.
            int len = input.length() / 2;
            char[] c = input.toCharArray();
            byte[] b = new byte[len];
            
            for (int i = 0; i < len; ++i) {
                // A character missing from chars makes indexOf return -1, which sets at least the
                // high nibble of the byte to all ones.
                int high = chars.indexOf(c[i * 2]) << 4;
                int low = chars.indexOf(c[i * 2 + 1]);
                b[i] = (byte) (high | low);
            }
            
            byte k = (byte) (seed ^ 0x4d);
            // If the input is shorter than two characters, b is empty, so this index throws and
            // the catch returns the empty string.
            byte prev = (byte) (b[0] ^ 0x4f);
            b[0] = prev;
            
            for (int i = 1; i < len; ++i) {
                // Each byte depends on the previous output byte, so the loop has to run in order.
                // With prev 0x10, b[i] 0x22 and k 0x18, the result is 0x10 ^ 0x22 ^ 0x18 = 0x2A.
                prev = (byte) (prev ^ b[i] ^ k);
                b[i] = prev;
            }
            
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public void lazyLoad() {}
    
    @Override
    public void onInitView(Bundle bundle, FragmentAppListBinding binding, FragmentActivity activity) {
        // A null str means the no-argument constructor was used, so the fields are read back from
        // the arguments bundle.
        if (str == null) {
            str = requireArguments().getString("str");
            position = requireArguments().getInt("position");
            app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
        }
        // The very large cache size keeps bound item views alive instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // Refresh runs loadAppList on a background thread, while load-more calls loadNextPage
        // directly.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshInBackground(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout));
        // Retry control: it hides the error layout shown by onError and starts a new refresh.
        binding.sx.setOnClickListener(v -> {
            binding.layout.setVisibility(View.GONE);
            binding.srl.autoRefresh();
        });
        // A zero delay fires the refresh listener at once, so the first load happens when the view
        // is set up.
        binding.srl.autoRefresh(0);
    }
    
    /**
     * Resets all row lists and then GETs str with the WebView default user agent; the result
     * handler extracts the values and sends the POST.
     */
    private void loadAppList(FragmentAppListBinding binding) {
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(app_top);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = str;
        httpRequest.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(requireContext()));
        httpRequest.newTask().execute(new AppListRefreshCallback(AppListFragment.this, binding) {
            
            @Override
            public final void onResult(int statusCode, Object object) {
                // This local str hides the URL field, which is why the POST address below uses
                // AppListFragment.this.str.
                String str = (String) object;
                try {
                    // requireContext throws IllegalStateException once the fragment is detached,
                    // and the outer catch then drops the whole response.
                    requireContext();
                    // Most values are cut from the segment str1. pg, t and k instead come from the
                    // full response, using a key built from str1 plus a suffix.
                    String str1 = AppUtils.replace(str, decodeString(""), decodeString(""));
                    requireContext();
                    lx = AppUtils.replace(str1, decodeString(""), decodeString(""));
                    requireContext();
                    fid = AppUtils.replace(str1, decodeString(""), decodeString(""));
                    requireContext();
                    uid = AppUtils.replace(str1, decodeString(""), decodeString(""));
                    requireContext();
                    requireContext();
                    // The pg set here is the starting point that loadNextPage increments.
                    pg = AppUtils.replace(str, AppUtils.replace(str1, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                    requireContext();
                    rep = AppUtils.replace(str1, decodeString(""), decodeString(""));
                    requireContext();
                    requireContext();
                    t = AppUtils.replace(str, AppUtils.replace(str1, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                    requireContext();
                    requireContext();
                    k = AppUtils.replace(str, AppUtils.replace(str1, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                    requireContext();
                    up = AppUtils.replace(str1, decodeString(""), decodeString(""));
                    // The folder parse has its own try block, so a failure here still lets the
                    // POST go ahead.
                    try {
                        if (str.contains(decodeString(""))) {
                            String str2 = AppUtils.replace(str, decodeString(""), "");
                            String[] str2Array = str2.split(decodeString(""));
                            if (str2Array.length != 0) {
                                for (String str3 : str2Array) {
                                    // Each split segment becomes one row with three values cut
                                    // from the segment and a fourth fixed value.
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put(decodeString(""), AppUtils.replace(str3, decodeString(""), decodeString("")));
                                    map.put(decodeString(""), AppUtils.replace(str3, decodeString(""), decodeString("")));
                                    map.put(decodeString(""), AppUtils.replace(str3, decodeString(""), decodeString("")));
                                    map.put(decodeString(""), decodeString(""));
                                    folder.add(map);
                                }
                                // Folder rows are appended only after the app_top rows added at
                                // the start of the refresh.
                                listmap.addAll(folder);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HttpPostRequest httpPostRequest = new HttpPostRequest();
                    // The address is derived from the page URL field, not from the response.
                    httpPostRequest.url = decodeString("") + AppUtils.replace(AppListFragment.this.str, decodeString(""), decodeString("")) + decodeString("");
                    httpPostRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                    httpPostRequest.addParam(decodeString(""), lx);
                    httpPostRequest.addParam(decodeString(""), fid);
                    httpPostRequest.addParam(decodeString(""), uid);
                    httpPostRequest.addParam(decodeString(""), pg);
                    httpPostRequest.addParam(decodeString(""), rep);
                    httpPostRequest.addParam(decodeString(""), t);
                    httpPostRequest.addParam(decodeString(""), k);
                    httpPostRequest.addParam(decodeString(""), up);
                    httpPostRequest.newTask().execute(new AppListDataCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Uses the same pairing and chained XOR as stringDecrypt, but with a fixed key 0x1B
            // and first-byte mask 0x43.
            public static String decodeString(String input) {
    try {
        String chars = "";
        
        int len = input.length() / 2;
        char[] c = input.toCharArray();
        byte[] b = new byte[len];
        
        for (int i = 0; i < len; ++i) {
            int high = chars.indexOf(c[i * 2]) << 4;
            int low = chars.indexOf(c[i * 2 + 1]);
            b[i] = (byte) (high | low);
        }

        byte k = 0x1B;
        byte prev = (byte)(b[0] ^ 0x43);
        b[0] = prev;
        
        for (int i = 1; i < len; ++i) {
            prev = (byte)(prev ^ b[i] ^ k);
            b[i] = prev;
        }
        
        return new String(b, "");

    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}
            
            @Override
            public final void onError(Exception e) {
                // Switches to the UI thread to mark the refresh as failed and show the layout that
                // holds the retry control.
                context.runOnUiThread(() -> {
                    binding.srl.finishRefresh(false);
                    binding.layout.setVisibility(View.VISIBLE);
                });
            }
        });
    }
    
    /**
     * Each refresh creates a new single-thread executor. Calling shutdown after the submit lets
     * that one task finish and then ends the thread.
     */
    private void refreshInBackground(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadAppList(binding));
        executor.shutdown();
    }
    
    /**
     * Raises pg before the request and lowers it again on any failure, so a retry asks for the
     * same page.
     */
    private void loadNextPage(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // If pg is null or not numeric, as before any successful refresh, parseInt throws and
            // the method returns without calling finishLoadMore. For example, "3" becomes "4".
            pg = String.valueOf(Integer.parseInt(pg) + 1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = str;
        httpRequest.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(requireContext()));
        httpRequest.newTask().execute(new AppListRefreshCallback(AppListFragment.this, binding) {
            @SuppressLint("NewApi")
            @Override
            public final void onResult(int statusCode, Object object) {
                String str = (String) object;
                try {
                    requireContext();
                    AppUtils.replace(str, decodeString(""), decodeString(""));
                    HttpPostRequest httpPostRequest = new HttpPostRequest();
                    httpPostRequest.url = decodeString("") + AppUtils.replace(AppListFragment.this.str, decodeString(""), decodeString("")) + decodeString("");
                    httpPostRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                    // These are the values from the last refresh; only pg has changed.
                    httpPostRequest.addParam(decodeString(""), lx);
                    httpPostRequest.addParam(decodeString(""), fid);
                    httpPostRequest.addParam(decodeString(""), uid);
                    httpPostRequest.addParam(decodeString(""), pg);
                    httpPostRequest.addParam(decodeString(""), rep);
                    httpPostRequest.addParam(decodeString(""), t);
                    httpPostRequest.addParam(decodeString(""), k);
                    httpPostRequest.addParam(decodeString(""), up);
                    httpPostRequest.newTask().execute(new AppListMoreCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Restores the page number, for example "4" back to "3", and reports the
                    // load-more as failed.
                    pg = String.valueOf(Integer.parseInt(pg) - 1);
                    binding.srl.finishLoadMore(false);
                }
            }
            public static String decodeString(String input) {
    try {
        String chars = "";
        
        int len = input.length() / 2;
        char[] c = input.toCharArray();
        byte[] b = new byte[len];
        
        for (int i = 0; i < len; ++i) {
            int high = chars.indexOf(c[i * 2]) << 4;
            int low = chars.indexOf(c[i * 2 + 1]);
            b[i] = (byte) (high | low);
        }

        // Same scheme as stringDecrypt with key 0x77 and first-byte mask 0x16.
        byte k = 0x77;
        byte prev = (byte)(b[0] ^ 0x16);
        b[0] = prev;
        
        for (int i = 1; i < len; ++i) {
            prev = (byte)(prev ^ b[i] ^ k);
            b[i] = prev;
        }
        
        return new String(b, "");

    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}
            @Override
            public final void onError(Exception e) {
                // Undoes the increment made in loadNextPage so the next load-more asks for the
                // same page again.
                pg = String.valueOf(Integer.parseInt(pg) - 1);
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
