/*
 * Lists entries fetched page by page for the keyword given at construction. Pull-to-refresh loads
 * page 1 and load-more loads the next page. Each load builds the URL from the keyword and the page
 * number. Its callback either replaces listmap and sets a new adapter (page 1) or appends to
 * listmap and notifies the existing adapter. page only moves forward once a reply parses, so a
 * failed load-more asks for the same page next time.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.adapter.HlxAppAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentVxatAppBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import listener.ItemClickListener;
import util.ResponseCallback;

/** The apps a source lists for the keyword, page by page. */
public class HlxAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    /**
     * The backing list is handed to the adapter and changed in place, so the adapter sees rows
     * that are appended later.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Also saved in the arguments bundle, so an instance made with the no-argument constructor can
     * restore it in onInitView.
     */
    private String string;
    /**
     * The last page that loaded and parsed; it starts at 1.
     */
    private int page = 1;

    /**
     * The fragment framework uses this constructor to recreate the fragment; string stays null
     * until onInitView reads the arguments.
     */
    public HlxAppFragment() {
    }

    public HlxAppFragment(String string) {
        this.string = string;
        Bundle args = new Bundle();
        args.putString("string", string);
        setArguments(args);
    }

    // The source's address and its reply keys went with the class, as in its neighbours VxatAppFragment and
    // HlxSqAppFragment: they read as "".
    private static String text(String hex) {
        return "";
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity context) {
        if (string == null) string = requireArguments().getString("string");
        binding.srl.setOnRefreshListener(refreshLayout -> load(binding, 1));
        // Asks for the page after the last one that succeeded: after pages 1 and 2, it requests 3.
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(binding, page + 1));
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener above, which calls load(binding, 1).
        binding.srl.autoRefresh();
    }

    private void load(FragmentVxatAppBinding binding, int pageNo) {
        HttpRequest request = new HttpRequest();
        request.url = text("") + string + text("") + pageNo;
        request.send().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object response) {
                // Ends whichever gesture started this load, as succeeded, before parsing.
                if (pageNo == 1) binding.srl.finishRefresh(true);
                else binding.srl.finishLoadMore(true);
                try {
                    Gson gson = new Gson();
                    HashMap<String, Object> map = gson.fromJson((String) response, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType());
                    // The list entry is written back to JSON and parsed again to get typed maps
                    // instead of Gson's generic structure.
                    ArrayList<HashMap<String, Object>> list = gson.fromJson(gson.toJson(map.get(text(""))),
                            TypeToken.getParameterized(ArrayList.class, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType()).getType());
                    // Recorded only after the list parsed, so a bad reply leaves page unchanged.
                    page = pageNo;
                    if (pageNo == 1) {
                        // Clearing and refilling keeps the same list object, which the new adapter
                        // below then wraps.
                        listmap.clear();
                        listmap.addAll(list);
                        HlxAppAdapter adapter = new HlxAppAdapter(listmap);
                        adapter.setOnItemClickListener(new ItemClickListener(1));
                        binding.rv.setAdapter(adapter);
                    } else {
                        listmap.addAll(list);
                        // The start index is the new size minus the count: 40 rows after adding 20
                        // gives start 20 and count 20.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - list.size(), list.size());
                    }
                } catch (JsonParseException | NullPointerException e) {
                    // A parse failure leaves listmap and page as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed load leaves page unchanged.
                if (pageNo == 1) binding.srl.finishRefresh(false);
                else binding.srl.finishLoadMore(false);
            }
        });
    }
}
