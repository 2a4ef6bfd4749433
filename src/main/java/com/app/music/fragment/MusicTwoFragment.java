/*
 * Shows a paged list of music items for one folder in a pull-to-refresh RecyclerView, fetching
 * each page over HTTP and parsing it with Gson into lists of maps. A refresh, either from the
 * gesture or from lazyLoad's autoRefresh, resets to page one and installs a new adapter. A
 * load-more appends the next page to the shared listmap and notifies the adapter already
 * installed, so it relies on an earlier successful refresh. A MediaPlayer, Handler, Slider and
 * periodic Runnable are exposed through static accessors for outside listener classes, and
 * onDestroyView stops the Runnable before releasing the player.
 */
package com.app.music.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.TabCallback;
import com.app.ayrjk.adapter.MusicTwoAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import util.ResponseCallback;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Holds every item shown so far: a refresh replaces it, a load-more appends to it, and the
     * adapter built on refresh is given this list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the last page fetched by load-more; its size gives the count and start of the
     * inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String folderId;

    public MusicTwoFragment() {
    }

    /**
     * Keeps the id in the argument bundle as well, so a fragment recreated through the no-argument
     * constructor can read it back in onInitView.
     */
    public MusicTwoFragment(String folderId) {
        this.folderId = folderId;
        Bundle args = new Bundle();
        args.putString("folderId", folderId);
        setArguments(args);
    }

    private void onRefresh(FragmentMusicTwoBinding _binding, RefreshLayout _refreshLayout) {


        // Resetting before the request means the next load-more asks for page two.
        pageIndex = 1;
        HttpRequest req = new HttpRequest();
        req.url = stringDecrypt("", 94);
        req.addParam(stringDecrypt("", 94), stringDecrypt("", 94));
        req.addParam(stringDecrypt("", 94), String.valueOf(pageIndex));
        req.addParam(stringDecrypt("", 94), stringDecrypt("", 94));
        req.addParam(stringDecrypt("", 94), folderId);


        req.build().enqueue(new MusicTwoRequestCallback(MusicTwoFragment.this) {


            @Override
            public void onSuccess(int _responseCode, Object _responseBody) {
                String _response = (String) _responseBody;


                // Finishing the indicator before parsing means a parse error still stops the
                // refresh animation.
                _binding.getRoot().finishRefresh(true);


                try {
                    // A malformed body throws JsonParseException before listmap is assigned, so
                    // the old list and adapter stay, and the error is only logged.
                    listmap = new Gson().fromJson(_response, new HashMapTypeToken().getType());


                    TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
                    BaseAdapter adapter = new MusicTwoAdapter(listmap);
                    // Here this is the anonymous request callback, not the fragment.
                    adapter.setOnItemClickListener(new TabCallback(1, this));
                    _binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Exception e) {

                _binding.getRoot().finishRefresh(false);

            }
        });
    }

    /**
     * Date reads the int as milliseconds since the epoch, and SimpleDateFormat formats it in the
     * device's default time zone.
     */
    public String formatTime(int duration) {
        Date dateTime = new Date(duration);
        SimpleDateFormat _simpleDateFormat = new SimpleDateFormat(MusicTwoFragment.stringDecrypt("", 94));
        return _simpleDateFormat.format(dateTime);
    }

    private MediaPlayer mediaPlayer;
    /**
     * Bound to the looper of the thread that constructs the fragment, so runnable runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Slider seekBar;
    /**
     * While false, runnable leaves the slider where it is but keeps rescheduling itself.
     */
    private boolean tracking = true;
    private int pageIndex = 1;
    /**
     * Reschedules itself whether or not the player is playing, so it keeps running until
     * onDestroyView removes it; mediaPlayer and seekBar must both be set before it is first
     * posted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (tracking) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            handler.postDelayed(this, 1000); // Update seekBar every second
        }
    };

    private void onLoadMore(FragmentMusicTwoBinding _binding, RefreshLayout _refreshLayout) {

        // Advanced before sending and decremented again on failure, so a retry asks for the same
        // page: after a refresh at 1 this requests 2, and if it fails the index drops back to 1 so
        // the next attempt requests 2 again.
        pageIndex++;
        HttpRequest req = new HttpRequest();
        req.url = stringDecrypt("", 94);
        req.addParam(stringDecrypt("", 94), stringDecrypt("", 94));
        req.addParam(stringDecrypt("", 94), String.valueOf(pageIndex));
        req.addParam(stringDecrypt("", 94), stringDecrypt("", 94));
        req.addParam(stringDecrypt("", 94), folderId);


        req.build().enqueue(new ResponseCallback(1) {


            @Override
            public void onSuccess(int _responseCode, Object _responseBody) {
                String _response = (String) _responseBody;

                _binding.getRoot().finishLoadMore(true);


                try {
                    morelistmap = new Gson().fromJson(_response, new ListMapTypeTokenTwo().getType());

                    listmap.addAll(morelistmap);
                    // Sizes the view cache to the total item count, so rows already bound are kept
                    // rather than recycled.
                    _binding.rv.setItemViewCacheSize(listmap.size());
                    // The start index is the old size: with 20 items and a page of 10, listmap
                    // holds 30, so the insert starts at 30 - 10 = 20 with a count of 10. If no
                    // adapter was installed yet, requireNonNull throws a NullPointerException that
                    // is caught and logged, after the rows were already added to listmap.
                    Objects.requireNonNull(_binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());


                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Exception e) {

                pageIndex--;
                _binding.getRoot().finishLoadMore(false);

            }
        });

    }

    // Decodes the hex text and undoes the chained XOR, starting from the first byte.
    public static String stringDecrypt(String _cipherText, int _magicKey) {
        try {
            // Input shorter than two characters leaves data empty, so reading data[0] throws, and
            // the method logs the error and returns an empty string.
            int len = _cipherText.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i + 1 < len; i += 2) {
                data[i / 2] = (byte) ((("".indexOf(_cipherText.charAt(i))) << 4)
                        | "".indexOf(_cipherText.charAt(i + 1)));
            }
            byte magicKey = (byte) (_magicKey ^ 0x50);
            byte crc = (byte) (data[0] ^ 0x7b);
            data[0] = crc;
            // Each output byte is the previous output byte XOR the current input byte XOR the key,
            // so the pass must run front to back.
            for (int i = 1; i < len / 2; i++) {
                crc ^= data[i];
                crc ^= magicKey;
                data[i] = crc;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Accessors used by the play sheet's listener classes.
    public static MediaPlayer getMediaPlayer(MusicTwoFragment f) { return f.mediaPlayer; }
    public static Handler getHandler(MusicTwoFragment f) { return f.handler; }
    public static Runnable getRunnable(MusicTwoFragment f) { return f.runnable; }
    public static Slider getSeekBar(MusicTwoFragment f) { return f.seekBar; }
    /**
     * runnable reads the slider through this field, so it must be set before the runnable is
     * posted.
     */
    public static void setSeekBar(MusicTwoFragment f, Slider s) { f.seekBar = s; }

    /**
     * Same scheme as stringDecrypt, but the key is fixed and the first byte uses a different mask.
     */
    public static String decryptText(String _cipherText) {
        try {
            int len = _cipherText.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i + 1 < len; i += 2) {
                data[i / 2] = (byte) ((("".indexOf(_cipherText.charAt(i))) << 4)
                        | "".indexOf(_cipherText.charAt(i + 1)));
            }
            byte magicKey = (byte) 81;
            byte crc = (byte) (data[0] ^ 0x3c);
            data[0] = crc;
            for (int i = 1; i < len / 2; i++) {
                crc ^= data[i];
                crc ^= magicKey;
                data[i] = crc;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onInitView(Bundle _savedInstanceState, FragmentMusicTwoBinding _binding, FragmentActivity _activity) {
        // After recreation the field is null and is restored from the arguments; requireArguments
        // throws if no bundle was ever set.
        if (folderId == null) folderId = requireArguments().getString("folderId");
        _binding.rv.setItemViewCacheSize(9999);
        // A new player is created for each view and released in onDestroyView, so the two stay
        // paired.
        mediaPlayer = new MediaPlayer();


        _binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(_binding, refreshLayout));

        _binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(_binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callbacks first keeps runnable from calling isPlaying on the released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }


    @Override
    public void lazyLoad() {
        // autoRefresh fires the listener set in onInitView, so the first page loads through
        // onRefresh.
        binding.srl.autoRefresh();
    }
}
