/*
 * Lists audio resources and plays a tapped one in a bottom sheet with a seek bar. createAdapter
 * sends each row's click to play, which builds the sheet, reuses one MediaPlayer and prepares the
 * address asynchronously. Once prepared, the player starts and a once-a-second progress runnable
 * runs on the main-thread handler. That runnable and the slider's touch listener share the
 * tracking flag, so a drag in progress isn't overwritten. Dismissing the sheet stops the runnable
 * and resets the player, and onDestroy releases it.
 */
package com.app.music.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;

import com.app.ayrjk.adapter.AudioSniffAdapter;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.app.main.IconClickListener;
import com.app.main.MovieItemHandler;
import com.app.main.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** The audio found; one plays in a bottom sheet with a seek bar. */
public class SniffAudioFragment extends SniffListFragment {
    /**
     * Created on the first play and reused after that; it is reset before each new source and
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * True while the user drags the slider, so the progress runnable leaves the slider alone.
     */
    private boolean tracking;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Clamped to valueTo so the slider value stays inside its range; e.g. position 181200
            // with valueTo 181000 sets 181000.
            if (mediaPlayer.isPlaying() && !tracking) seekBar.setValue(Math.min(mediaPlayer.getCurrentPosition(), seekBar.getValueTo()));
            // Reschedules itself every second until removeCallbacks runs in the dismiss listener
            // or in onDestroy.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    BaseAdapter<HashMap<String, Object>> createAdapter(ArrayList<HashMap<String, Object>> list) {
        AudioSniffAdapter adapter = new AudioSniffAdapter(list);
        adapter.setOnItemClickListener((view, item, position) -> play(item));
        return adapter;
    }

    private void play(HashMap<String, Object> item) {
        String url = String.valueOf(item.get(AudioSniffAdapter.stringDecrypt("", 115)));
        DialogMusicPlayBinding sheetBinding = DialogMusicPlayBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.BaseBottomSheetDialog);
        sheet.setContentView(sheetBinding.getRoot());
        sheetBinding.title.setText(URLUtil.guessFileName(url, null, null));
        sheetBinding.subTitle.setText(url);
        seekBar = sheetBinding.seekbar;
        seekBar.setLabelFormatter(new MovieItemHandler(this));
        seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                // Seeks only on release; the slider's range is the track duration, so its value is
                // a position in milliseconds.
                mediaPlayer.seekTo((int) slider.getValue());
                tracking = false;
            }
        });
        sheetBinding.button1.setOnClickListener(new IconClickListener(5, sheet));
        sheet.setOnDismissListener(dialog -> {
            handler.removeCallbacks(progress);
            // Resetting rather than releasing keeps the player for the next play call.
            mediaPlayer.reset();
        });
        sheet.show();
        sheet.getWindow().setWindowAnimations(R.style.BottomSheetAnimationStyle);
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        try {
            // Returns a reused player to the idle state, which setDataSource needs.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                // At least 1, so the range stays non-empty when the duration is unknown, e.g. a
                // stream reporting -1.
                seekBar.setValueTo(Math.max(1, mp.getDuration()));
                mp.start();
                handler.post(progress);
            });
            mediaPlayer.setOnCompletionListener(mp -> sheet.dismiss());
            // Prepares off the UI thread; nothing plays until the prepared listener starts the
            // player.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void onSheetClick(BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    public static String formatValue(SniffAudioFragment fragment, float value) {
        // Turns milliseconds into minutes and seconds; e.g. 125000 gives 125 seconds, shown as
        // 02:05.
        int seconds = (int) value / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
