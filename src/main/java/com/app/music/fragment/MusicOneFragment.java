/*
 * Shows a paged list of tracks fetched for the query held in string, and plays a chosen track in a
 * bottom-sheet player. Pull-to-refresh and load-more on binding.srl send paged HTTP requests, and
 * Gson turns their JSON replies into lists of maps that fill or extend the RecyclerView. Tapping
 * an item requests its playback details, then showPlayer opens the dialog and streams the returned
 * source through the single MediaPlayer the fragment owns. A Runnable on handler reposts itself
 * every second to move the dialog's slider, until the dialog's dismiss listener or onDestroyView
 * removes it. Request URLs, headers, JSON keys and the time pattern come at run time from the
 * static hex-and-XOR string helpers at the end.
 */
package com.app.music.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.ayrjk.adapter.MusicOneAdapter;
import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.app.ayrjk.databinding.FragmentMusicOneBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpRequest;
import util.AppUtils;
import util.ResponseCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {
    /**
     * Query text that goes into every list and playback request. It is set by the one-argument
     * constructor or refresh, or restored from arguments in onInitView.
     */
    private String string;

    public MusicOneFragment() {
    }

    /**
     * Keeps str both in the field and in the arguments Bundle, so the value survives when the
     * framework recreates the fragment through the no-argument constructor.
     */
    public MusicOneFragment(String str) {
        string = str;
        Bundle args = new Bundle();
        args.putString("string", str);
        setArguments(args);
    }

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Page number of the most recent list request. Refresh resets it to 0, load-more increments
     * it, and a failed load-more steps it back.
     */
    private int pageIndex = 0;
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private Slider seekBar;
    private MediaPlayer mediaPlayer;
    /**
     * False while the user drags the slider, so the periodic update does not pull the thumb away
     * from the finger.
     */
    private boolean tracking = true;
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Only moves the slider while audio is playing, but the runnable is reposted every
            // time either way. Only removeCallbacks ends the one-second loop.
            if (mediaPlayer.isPlaying()) {
                // 获取当前播放位置，并更新 SeekBar 的进度
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (tracking) {
                    seekBar.setValue(currentPosition);
                }
            }

            // 隔 1 秒钟再次执行 Runnable

            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void lazyLoad() {
        // Starting a refresh on the layout fires the refresh listener set in onInitView, which
        // calls onRefreshAction.
        binding.srl.autoRefresh();
    }

    private void onRefreshAction(FragmentMusicOneBinding binding, RefreshLayout refreshLayout) {
        pageIndex = 0;

        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("",42) + pageIndex + stringDecrypt("",42) + string + stringDecrypt("",42);
        request.execute().enqueue(new ResponseCallback(1) {
            @Override
            public void onResponse(int requestId, Object response) {
                // The refresh indicator is finished before parsing, so a malformed reply still
                // stops the spinner. The parse error is then only logged.
                binding.getRoot().finishRefresh(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) response,
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                    // The list is pulled from one key of the top-level map, then re-serialised and
                    // parsed again so it is typed as a list of maps.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(decodeRefreshText(""))),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                    // Each refresh builds a new adapter over the new listmap. The click handler
                    // reads listmap at tap time, so it sees rows added later by load-more.
                    MusicOneAdapter musicOneAdapter = new MusicOneAdapter(listmap);
                    musicOneAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // 播放音乐

                        playMusic(listmap.get(position));
                    });
                    binding.rv.setAdapter(musicOneAdapter);

                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void onLoadMoreAction(FragmentMusicOneBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the request is sent. If the request fails, onFailure undoes it, so
        // the same page is asked for again next time.
        pageIndex++;

        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("",42) + pageIndex + stringDecrypt("",42) + string + stringDecrypt("",42);
        request.execute().enqueue(new ResponseCallback(1) {
            @Override
            public void onResponse(int requestId, Object response) {

                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) response,
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                    morelistmap = new Gson().fromJson(new Gson().toJson(map.get(decodeKey())),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                    // Appends into the same list object that was handed to the adapter on refresh,
                    // rather than replacing it. The adapter is then told only the new range.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The start of the inserted range is the size before the append. For example,
                    // 20 rows plus 10 new gives a size of 30, so the insert starts at 20 and
                    // covers 10 rows.
                    Objects.requireNonNull(binding.rv.getAdapter())
                            .notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                pageIndex--;
                binding.getRoot().finishLoadMore(false);
            }
        });
    }

    private void playMusic(HashMap<String, Object> map) {
        HttpRequest request = new HttpRequest();
        // The track URL is built from one field of the tapped item. Its headers carry the WebView
        // default user agent and a value that ends with the current query.
        request.url = stringDecrypt("",42) + map.get(stringDecrypt("",42)) + stringDecrypt("",42);
        request.addHeader(stringDecrypt("",42), WebSettings.getDefaultUserAgent(context));
        request.addHeader(stringDecrypt("",42), stringDecrypt("",42) + string);
        request.execute().enqueue(new ResponseCallback(1) {
            @Override
            public void onResponse(int requestId, Object response) {
                // The shared loading dialog is dismissed in both the response and the failure
                // path, so it never stays on screen after the request ends.
                AppUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map2 = new Gson().fromJson((String) response,
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                    // Passes both the list item, used for the title and subtitle, and the playback
                    // reply, used for the audio source.
                    showPlayer(map, map2);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                AppUtils.loadingDialog.dismiss();

            }
        });
    }


    private void showPlayer(HashMap<String, Object> map, HashMap<String, Object> map2) {
        // 弹出播放器

        DialogMusicPlayBinding binding2 = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        // Style and, after show, window animation are given as raw resource ids.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, 2131820815);
        bottomSheetDialog.setContentView(binding2.getRoot());
        // The slider's label and touch handling are attached once the sheet is shown. When a drag
        // ends, the player seeks to the slider's value in milliseconds and periodic updates
        // resume.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            binding2.seekbar.setLabelFormatter(value -> formatTime((int) value));
            binding2.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                @Override
                public void onStartTrackingTouch(Slider slider) {
                    tracking = false;
                }

                @Override
                public void onStopTrackingTouch(Slider slider) {
                    mediaPlayer.seekTo((int) slider.getValue());
                    tracking = true;
                }
            });
        });
        // Closing the sheet, by button, swipe or playback end, stops the slider loop and resets
        // the player, so the next showPlayer starts from a clean state.
        bottomSheetDialog.setOnDismissListener(dialogInterface -> {
            handler.removeCallbacks(runnable);
            mediaPlayer.reset();
        });
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setWindowAnimations(2131820814);
        AppUtils.showPopup(context, binding2.getRoot(), 24, 24, 0, 0);

        binding2.title.setText(String.valueOf(map.get(decodeText(""))));
        binding2.subTitle.setText(String.valueOf(map.get(decodeText(""))));


        // Stored in the field so the shared runnable updates this dialog's slider, not one from an
        // earlier dialog.
        seekBar = binding2.seekbar;


        try {
            // 重置媒体播放器到未初始化的状态
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(map2.get(decodeText(""))));
            mediaPlayer.prepareAsync();
            // After asynchronous preparation, the slider range is set to the track length in
            // milliseconds. Playback then starts, and the slider loop begins.
            mediaPlayer.setOnPreparedListener(mp -> {
                seekBar.setValueTo(mp.getDuration());
                mp.start();
                handler.post(runnable);
            });
            // When playback completes, the sheet is dismissed, which in turn runs the dismiss
            // listener's reset.
            mediaPlayer.setOnCompletionListener(mp -> bottomSheetDialog.dismiss());

        } catch (IOException e) {
            e.printStackTrace();
        }
        binding2.button1.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Opens the player for a map that already holds the playback fields, so the same map supplies
     * both the title and the audio source.
     */
    public static void playMusicFor(MusicOneFragment fragment, HashMap<String, Object> map) {
        AppUtils.loadingDialog.dismiss();
        fragment.showPlayer(map, map);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity activity) {
        // Fills the query from the arguments when the fragment was rebuilt through the no-argument
        // constructor.
        if (string == null) string = requireArguments().getString("string");
        binding.rv.setItemViewCacheSize(9999);
        // One player per view lifetime. It is released in onDestroyView, and each dialog only
        // resets it.
        mediaPlayer = new MediaPlayer();

        binding.srl.setOnRefreshListener(refreshLayout -> onRefreshAction(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMoreAction(binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callbacks are removed before release, so a pending runnable cannot query a released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }


    /**
     * Replaces the query and starts a refresh, which resets paging to page 0 and rebuilds the
     * list.
     */
    public void refresh(String str) {
        string = str;
        binding.srl.autoRefresh();
    }

    private String formatTime(int milliseconds) {
        // 创建 Date 对象，并设置毫秒数为 milliseconds
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 42));
        // 调用 SimpleDateFormat 的 format 方法，将 Date 对象格式化为指定格式的字符串
        return sdf.format(date);
    }

    /**
     * Each pair of characters in text is looked up in a digit alphabet to give the high and low
     * four bits of one byte. The bytes are then unmasked as a chain.
     */
    public static String stringDecrypt(String text, int offset) {
        try {
            // 将加密文本按两个字符一组转换为 byte 数组
            byte[] encryptedBytes = new byte[text.length() / 2];
            for (int i = 0; i < encryptedBytes.length; i++) {
                int firstDigit = "".indexOf(text.charAt(i * 2));
                int secondDigit = "".indexOf(text.charAt(i * 2 + 1));
                encryptedBytes[i] = (byte) ((firstDigit << 4) | secondDigit);
            }
            // The chain uses xorKey = offset ^ 0x67. For offset 42 that is 0x2A ^ 0x67 = 0x4D.
            byte key = (byte) 3, xorKey = (byte) (offset ^ 0x67);
            encryptedBytes[0] ^= key;
            for (int i = 1; i < encryptedBytes.length; i++) {
                // Each byte is combined with the byte before it, which has already been decoded.
                // For example, raw bytes 0x10, 0x20 with key 3 and xorKey 0x4D give 0x13, then
                // 0x20 ^ 0x13 ^ 0x4D = 0x7E.
                encryptedBytes[i] ^= encryptedBytes[i - 1] ^ xorKey;
            }
            // 将解密后的 byte 数组转换为原始文本
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same pair-to-byte parsing and chained unmasking as stringDecrypt, but with the fixed keys
     * 0x4e and 115.
     */
    public static String decodeText(String text) {
        try {
            byte[] encryptedBytes = new byte[text.length() / 2];
            for (int i = 0; i < encryptedBytes.length; i++) {
                int firstDigit = "".indexOf(text.charAt(i * 2));
                int secondDigit = "".indexOf(text.charAt(i * 2 + 1));
                encryptedBytes[i] = (byte) ((firstDigit << 4) | secondDigit);
            }
            byte key = (byte) 0x4e, xorKey = (byte) 115;
            encryptedBytes[0] ^= key;
            for (int i = 1; i < encryptedBytes.length; i++) {
                encryptedBytes[i] ^= encryptedBytes[i - 1] ^ xorKey;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same scheme with keys 0x35 and 53. It gives the JSON key read in the refresh reply.
     */
    private static String decodeRefreshText(String text) {
        try {
            byte[] encryptedBytes = new byte[text.length() / 2];
            for (int i = 0; i < encryptedBytes.length; i++) {
                int firstDigit = "".indexOf(text.charAt(i * 2));
                int secondDigit = "".indexOf(text.charAt(i * 2 + 1));
                encryptedBytes[i] = (byte) ((firstDigit << 4) | secondDigit);
            }
            byte key = (byte) 0x35, xorKey = (byte) 53;
            encryptedBytes[0] ^= key;
            for (int i = 1; i < encryptedBytes.length; i++) {
                encryptedBytes[i] ^= encryptedBytes[i - 1] ^ xorKey;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same scheme with keys 0x25 and 98. It takes no argument and always builds exactly seven
     * bytes from a built-in string, for the JSON key read in the load-more reply.
     */
    private static String decodeKey() {
        try {
            byte[] encryptedBytes = new byte[7];
            for (int i = 0; i < encryptedBytes.length; i++) {
                int firstDigit = "".indexOf(""
                        .charAt(i * 2));
                int secondDigit = "".indexOf("".charAt(i * 2 + 1));
                encryptedBytes[i] = (byte) ((firstDigit << 4) | secondDigit);
            }
            byte key = (byte) 0x25, xorKey = (byte) 98;
            encryptedBytes[0] ^= key;
            for (int i = 1; i < encryptedBytes.length; i++) {
                encryptedBytes[i] ^= encryptedBytes[i - 1] ^ xorKey;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
