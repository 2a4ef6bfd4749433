/*
 * Loads a paged list of items over HTTP into a pull-to-refresh RecyclerView and appends further
 * pages on load-more. lazyLoad starts an automatic refresh, and onInitView wires the refresh and
 * load-more listeners to refreshItems and loadMoreItems. Both build the request URL from decoded
 * pieces around the stored string and the current pageNo. Each response is cut between markers
 * into records, and each record becomes a HashMap row. refreshItems must run first: it installs
 * the adapter over listmap, and loadMoreItems only appends to listmap and notifies that adapter.
 */
package com.app.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.VxatAppAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentVxatAppBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import com.google.gson.JsonParseException;
import listener.ItemClickListener;
import util.ResponseCallback;
import util.StringUtil;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {

    /**
     * Backing list for the adapter. Refresh clears and refills it, and load-more appends to it, so
     * the adapter always reads this same list.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent extra page. It is cleared on every load-more and its size gives
     * the count of inserted rows.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Page number placed at the end of the URL. Refresh resets it to 1, load-more increments it,
     * and a failed load-more rolls it back.
     */
    private int pageNo = 1;
    /**
     * Segment placed between the two decoded URL parts. It is set by the constructor or restored
     * from the arguments Bundle.
     */
    private String string;

    public VxatAppFragment() {
    }

    /**
     * The value is also put into the arguments so a fragment recreated through the no-arg
     * constructor can read it back in onInitView.
     */
    public VxatAppFragment(String string) {
        this.string = string;
        Bundle args = new Bundle();
        args.putString("string", string);
        setArguments(args);
    }

    /**
     * Each pair of characters becomes one byte: the position of the first character in the
     * alphabet gives the high nibble and the second gives the low nibble. A trailing odd character
     * is ignored. The first byte is XORed with 0x2F, and each later byte with the previous byte
     * (already decoded, since the loop runs forward) and the salt. Any exception prints a stack
     * trace and yields an empty string.
     */
    public static String stringDecrypt(String s, int key) {
        try {
            // 计算盐值
            int saltingValue = calculateSalt(key);
            // 转换为字节数组并解密
            int size = s.length() / 2;
            char[] value = s.toCharArray();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                int high = "".indexOf(value[i * 2]) << 4;
                int low = "".indexOf(value[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // 解密字节数据
            bytes[0] ^= 0x2F;
            for (int index = 1; index < bytes.length; index++)
                bytes[index] ^= bytes[index - 1] ^ saltingValue;
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The salt is the key XOR 0x17, so key 74 gives 93 (0b1001010 ^ 0b0010111 = 0b1011101).
     */
    private static int calculateSalt(int num) {
        return num ^ 0x17;
    }

    // 解密刷新回调中使用的字符串
    private static String refreshDecrypt(String s) {
        try {
            int size = s.length() / 2;
            char[] value = s.toCharArray();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                int high = "".indexOf(value[i * 2]) << 4;
                int low = "".indexOf(value[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            bytes[0] ^= 0x33;
            for (int index = 1; index < bytes.length; index++)
                bytes[index] ^= bytes[index - 1] ^ 48;
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 解密加载更多回调中使用的字符串
    private static String loadMoreDecrypt(String s) {
        try {
            int size = s.length() / 2;
            char[] value = s.toCharArray();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                int high = "".indexOf(value[i * 2]) << 4;
                int low = "".indexOf(value[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            bytes[0] ^= 0x1e;
            for (int index = 1; index < bytes.length; index++)
                bytes[index] ^= bytes[index - 1] ^ 24;
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener, which loads page 1.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity context) {
        // After system recreation the field is null, so the value comes from the arguments.
        // requireArguments throws if none were set.
        if (string == null) string = requireArguments().getString("string");
        // A very large cache keeps item views instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(9999);

        binding.srl.setOnRefreshListener(refreshLayout -> refreshItems(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreItems(binding, refreshLayout));
    }

    private void refreshItems(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        pageNo = 1;
        HttpRequest request = new HttpRequest();
        // The URL is the decoded prefix, then string, then the decoded separator, then the page
        // number.
        request.url = stringDecrypt("",74 ) + string + stringDecrypt("",74)+ pageNo;
        request.sender().send(new ResponseCallback(1) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(int code, Object result) {
                String response = (String) result;
                // The refresh finishes before parsing, so the indicator stops even when parsing
                // later fails.
                binding.srl.finishRefresh(true);
                try {
                    listmap.clear();
                    String data = StringUtil.extract(StringUtil.extract(response, refreshDecrypt(""), refreshDecrypt("")), refreshDecrypt(""), "");
                    String[] originalDatas = data.split(refreshDecrypt(""));
                    // With no records the method returns before a new adapter is set, although
                    // listmap has already been cleared.
                    if (originalDatas.length == 0) {
                        return;
                    }
                    for (String originalData : originalDatas) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Each row holds four entries, each the text between a start and an end
                        // marker. The fourth entry joins two extracted pieces with a separator.
                        map.put(refreshDecrypt(""), StringUtil.extract(originalData, refreshDecrypt(""), refreshDecrypt("")));
                        map.put(refreshDecrypt(""), StringUtil.extract(originalData, refreshDecrypt(""), refreshDecrypt("")));
                        map.put(refreshDecrypt(""), StringUtil.extract(originalData, refreshDecrypt(""), refreshDecrypt("")));
                        map.put(refreshDecrypt(""), StringUtil.extract(originalData, refreshDecrypt(""), refreshDecrypt("")) + refreshDecrypt("") + StringUtil.extract(originalData, refreshDecrypt(""), refreshDecrypt("")));
                        listmap.add(map);
                    }
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // A new adapter is created on every refresh and reads listmap itself, so later
                    // appends show up after notification.
                    BaseAdapter adapter = new VxatAppAdapter(listmap);
                    adapter.setOnItemClickListener(new ItemClickListener(0));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Marks the refresh as failed and keeps whatever list is already shown.
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void loadMoreItems(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        // pageNo is incremented before the request, so the URL asks for the next page.
        pageNo += 1;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("",74) + string + stringDecrypt("",74) + pageNo;
        request.sender().send(new ResponseCallback(1) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(int code, Object result) {
                String str = (String) result;
                binding.srl.finishLoadMore(true);
                try {
                    morelistmap.clear();
                    String data = StringUtil.extract(StringUtil.extract(str, loadMoreDecrypt(""), loadMoreDecrypt("")), loadMoreDecrypt(""), "");
                    String[] originalDatas1 = data.split(loadMoreDecrypt(""));
                    if (originalDatas1.length ==0) {
                        return;
                    }
                    for (String originalData1 : originalDatas1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(loadMoreDecrypt(""), StringUtil.extract(originalData1, loadMoreDecrypt(""), loadMoreDecrypt("")));
                        map.put(loadMoreDecrypt(""), StringUtil.extract(originalData1, loadMoreDecrypt(""), loadMoreDecrypt("")));
                        map.put(loadMoreDecrypt(""), StringUtil.extract(originalData1, loadMoreDecrypt(""), loadMoreDecrypt("")));
                        map.put(loadMoreDecrypt(""), StringUtil.extract(originalData1, loadMoreDecrypt(""), loadMoreDecrypt("")) + loadMoreDecrypt("") + StringUtil.extract(originalData1, loadMoreDecrypt(""), loadMoreDecrypt("")));
                        morelistmap.add(map);
                    }
                    // Rows are appended only after the whole page has parsed.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The insert starts at the old size. With 20 rows shown and 10 new, listmap
                    // holds 30 and the range is start 20, count 10. requireNonNull throws when no
                    // adapter exists yet, and the catch below handles it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Rolling back lets the next load-more ask for the same page again.
                pageNo -= 1;
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
