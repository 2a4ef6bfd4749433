/*
 * Shows a paged list fetched over HTTP in a RecyclerView, with pull-to-refresh and load-more
 * driven by the SmartRefreshLayout listeners set in onInitView. refresh resets the offset, parses
 * one entry of the JSON reply into listmap and installs a new adapter. loadMore steps the offset
 * by 20, appends the next page to listmap and notifies only the inserted range, undoing the step
 * on any failure. A MediaPlayer and a self-reposting Runnable move a Slider to the playback
 * position once a second. Static accessors expose the private state through a fragment argument.
 */
package com.app.music.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.HlxSqAppAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import network.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import callback.ResponseCallback;
import listeners.FragmentLoadMoreListener;
import listeners.FragmentRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    /**
     * All rows currently shown: replaced on refresh, grown in place on load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the most recently loaded page, kept so loadMore can work out where the new rows start.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Offset of the last page requested, in steps of 20: after two successful load-mores it is 40,
     * and a failed one is rolled back so a retry asks for the same page.
     */
    private int pageOffset = 0;
    /**
     * When false, the Runnable leaves the slider where it is.
     */
    private boolean tracking = true;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * Value appended to every request URL, set by the one-argument constructor or read back from
     * the arguments in onInitView.
     */
    private String string;

    private void refresh(FragmentMusicTwoBinding pageBinding, RefreshLayout smartRefreshLayout) {
        // Reset before the request so that the next load-more asks for offset 20.
        pageOffset = 0;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("", 43) + string;
        httpRequest.build().enqueue(new ResponseCallback(1) {
            @Override
            public final void onSuccess(int statusCode, Object response) {
                String responseBody = (String) response;

                // The refresh indicator is stopped before parsing, so it stops even if parsing
                // throws.
                pageBinding.getRoot().finishRefresh(true);
                try {
                    HashMap<String, Object> result = new Gson().fromJson(responseBody, new MapTypeTokenSeven().getType());
                    // The entry is round-tripped through toJson and fromJson to turn Gson's
                    // generic parsed value into a list of maps.
                    setListmap(HlxSqAppFragment.this, new Gson().fromJson(new Gson().toJson(result.get(decryptKey())), new ListMapTypeTokenTen().getType()));

                    AutoTransition transition = new AutoTransition();
                    TransitionManager.beginDelayedTransition(pageBinding.rv, transition);

                    // A new adapter is built over the new list on every refresh.
                    BaseAdapter adapter = new HlxSqAppAdapter(getListmap(HlxSqAppFragment.this));
                    adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.PlaySheetClickListener(1));
                    pageBinding.rv.setAdapter(adapter);
                } catch ( JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Maps each pair of key characters through an index lookup into a high and a low
            // nibble to build five bytes. Byte 0 is then XORed with 0x41, and each later byte with
            // the already decoded previous byte and 0x59: bytes {0x10, 0x20} become 0x51, then
            // 0x20^0x51^0x59 = 0x28. Any exception yields "".
            public static String decryptKey() {
                try {
                    String key = "";
                    char[] chars = key.toCharArray();
                    byte[] data = new byte[5];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
                    }

                    byte secretKey = (byte) 0x59;
                    byte prevByte = (byte) 0x41;
                    data[0] = (byte) (data[0] ^ prevByte);
                    for (int i = 1; i < data.length; i++) {
                        data[i] = (byte) (data[i] ^ data[i - 1] ^ secretKey);
                    }

                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final void onFailure(Exception e) {
                // A network failure only stops the indicator with a failed state.
                pageBinding.getRoot().finishRefresh(false);
            }
        });
    }

    private void loadMore(FragmentMusicTwoBinding pageBinding, RefreshLayout smartRefreshLayout) {
        // Advanced before the request, for example 0 to 20 on the first load-more.
        pageOffset += 20;

        HttpRequest httpRequest = new HttpRequest();
        // The URL carries the new offset followed by the query value.
        httpRequest.url = stringDecrypt("", 43) + pageOffset + stringDecrypt("", 43) + string;
        httpRequest.build().enqueue(new ResponseCallback(1) {
            @Override
            public final void onSuccess(int statusCode, Object response) {
                String responseBody = (String) response;

                try {
                    HashMap<String, Object> result = new Gson().fromJson(responseBody, new MoreMapTypeToken().getType());
                    setMorelistmap(HlxSqAppFragment.this, new Gson().fromJson(new Gson().toJson(result.get(decryptMoreKey())), new MoreListMapTypeToken().getType()));

                    getListmap(HlxSqAppFragment.this).addAll(getMorelistmap(HlxSqAppFragment.this));
                    // The view cache grows with the list, so every row can stay cached.
                    pageBinding.rv.setItemViewCacheSize(getListmap(HlxSqAppFragment.this).size());

                    RecyclerView.Adapter<?> adapter = pageBinding.rv.getAdapter();
                    // With no adapter yet, this throws a NullPointerException, which the catch
                    // below turns into a rollback.
                    Objects.requireNonNull(adapter);
                    // The start index is the new size minus the page size: 20 rows plus a page of
                    // 20 gives size 40, start 20, count 20.
                    adapter.notifyItemRangeInserted(getListmap(HlxSqAppFragment.this).size() - getMorelistmap(HlxSqAppFragment.this).size(), getMorelistmap(HlxSqAppFragment.this).size());
                    pageBinding.getRoot().finishLoadMore(true);
                } catch ( JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    // Undo the step so that the next load-more requests the same offset again.
                    pageOffset -= 20;
                    pageBinding.getRoot().finishLoadMore(false);
                }
            }

            // Same decoding as decryptKey, but with 0x56 for the first byte and 0x76 for the
            // chain.
            public static String decryptMoreKey() {
                try {
                    String key = "";
                    char[] chars = key.toCharArray();
                    byte[] data = new byte[5];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
                    }

                    byte secretKey = (byte) 0x76;
                    byte prevByte = (byte) 0x56;
                    data[0] = (byte) (data[0] ^ prevByte);
                    for (int i = 1; i < data.length; i++) {
                        data[i] = (byte) (data[i] ^ data[i - 1] ^ secretKey);
                    }

                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final void onFailure(Exception e) {
                // Same rollback when the request itself fails.
                pageOffset -= 20;
                pageBinding.getRoot().finishLoadMore(false);
            }
        });
    }

    /**
     * Used when the system recreates the fragment; string is then restored from the arguments.
     */
    public HlxSqAppFragment() {
        super();
    }

    public HlxSqAppFragment(String string) {
        super();
        this.string = string;
        // Stored in the arguments so the value survives recreation.
        Bundle args = new Bundle();
        args.putString("string", string);
        setArguments(args);
    }

    /**
     * Bound to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * On each run it moves the slider to the current position in milliseconds, but only while
     * playing and tracking. It always reposts itself one second later, so it keeps running until
     * onDestroyView removes it.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public final void run() {
            if (getMediaPlayer(HlxSqAppFragment.this).isPlaying()) {
                long currentPosition = getMediaPlayer(HlxSqAppFragment.this).getCurrentPosition();
                if (isTracking(HlxSqAppFragment.this)) {
                    getSeekBar(HlxSqAppFragment.this).setValue((int) currentPosition); // 更新滑块的进度
                }
            }
            getHandler(HlxSqAppFragment.this).postDelayed(this, 1000); // 每秒更新一次进度
        }
    };

    /**
     * The milliseconds are treated as an epoch Date and formatted with the decoded pattern, in the
     * formatter's default time zone.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 43));
        return sdf.format(date);
    }

    /**
     * Builds length/2 bytes from character pairs through an index lookup. Byte 0 is XORed with
     * 0x69, and each later byte with the decoded previous byte and (secretKey ^ 0x3d); for key 43
     * that is 0x2b ^ 0x3d = 0x16. Any exception yields "".
     */
    public static String stringDecrypt(String encryptedData, int secretKey) {
        try {
            byte[] data = new byte[encryptedData.length() / 2];
            char[] chars = encryptedData.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) |
                        ("".indexOf(chars[i * 2 + 1])));
            }

            byte prevByte = (byte) 0x69;
            data[0] ^= prevByte;
            for (int i = 1; i < data.length; i++) {
                data[i] ^= data[i - 1] ^ (byte) (secretKey ^ 0x3d);
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Handler getHandler(HlxSqAppFragment fragment) {
        return fragment.handler;
    }

    public static ArrayList getListmap(HlxSqAppFragment fragment) {
        return fragment.listmap;
    }

    public static void setMorelistmap(HlxSqAppFragment fragment, ArrayList newMorelistmap) {
        fragment.morelistmap = newMorelistmap;
    }

    public static Slider getSeekBar(HlxSqAppFragment fragment) {
        return fragment.seekBar;
    }

    public static void setSeekBar(HlxSqAppFragment fragment, Slider newSeekBar) {
        fragment.seekBar = newSeekBar;
    }

    public static Runnable getRunnable(HlxSqAppFragment fragment) {
        return fragment.runnable;
    }

    public static String formatTime(HlxSqAppFragment fragment, int milliseconds) {
        return fragment.formatTime(milliseconds);
    }

    public static MediaPlayer getMediaPlayer(HlxSqAppFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static void refreshData(HlxSqAppFragment fragment, FragmentMusicTwoBinding pageBinding, SmartRefreshLayout smartRefreshLayout) {
        fragment.refresh(pageBinding, smartRefreshLayout);
    }

    public static boolean isTracking(HlxSqAppFragment fragment) {
        return fragment.tracking;
    }

    public static void loadMoreData(HlxSqAppFragment fragment, FragmentMusicTwoBinding pageBinding, RefreshLayout smartRefreshLayout) {
        fragment.loadMore(pageBinding, smartRefreshLayout);
    }

    public static ArrayList getMorelistmap(HlxSqAppFragment fragment) {
        return fragment.morelistmap;
    }

    public static void setListmap(HlxSqAppFragment fragment, ArrayList newListmap) {
        fragment.listmap = newListmap;
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener, so the first page is loaded the first time the
        // fragment becomes visible.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState,
            FragmentMusicTwoBinding binding,
            FragmentActivity activity) {
        // Restores the query value when the fragment was created through the no-argument
        // constructor.
        if (string == null) string = requireArguments().getString("string");
        binding.rv.setItemViewCacheSize(9999);
        // A fresh player is created for each view and released in onDestroyView.
        mediaPlayer=new MediaPlayer();
        binding.srl.setOnRefreshListener(new FragmentRefreshListener(0, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentLoadMoreListener(1, this, binding));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are removed before release, so the Runnable never queries a released player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

}
