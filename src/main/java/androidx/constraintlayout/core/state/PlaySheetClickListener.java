/*
 * Plays a tapped HlxSqAppFragment row in a bottom sheet, using the fragment's own MediaPlayer,
 * handler and runnable. Only kind 1 does anything; any other kind leaves the switch untouched. The
 * sheet's slider is handed to the fragment with setSeekBar, and the fragment's runnable is posted
 * once playback has started. Closing the sheet for any reason removes that runnable and resets the
 * player. The player is reset before its data source is set, and prepareAsync leaves the start to
 * the prepared listener.
 */
package androidx.constraintlayout.core.state;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.app.main.R;
import com.app.music.fragment.HlxSqAppFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.util.HashMap;

/** A HlxSqAppFragment row's click (kind 1): plays the row in a sheet through the fragment's player, slider and progress. */
public final class PlaySheetClickListener implements BaseAdapter.OnItemClickListener {
    /**
     * Chooses the branch in onItemClick; 1 is the only value handled.
     */
    public final int kind;

    public PlaySheetClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 1: {
                // FragmentManager.findFragment finds the fragment that owns the clicked row view,
                // and throws IllegalStateException if the view is not inside one.
                HlxSqAppFragment fragment = FragmentManager.findFragment(view);
                HashMap map = (HashMap) item;
                // Every sheet shares the fragment's one player, so opening another sheet reuses
                // and resets the same instance.
                MediaPlayer player = HlxSqAppFragment.getMediaPlayer(fragment);
                DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(view.getContext()));
                BottomSheetDialog dialog = new BottomSheetDialog(view.getContext(), R.style.BaseBottomSheetDialog);
                dialog.setContentView(binding.getRoot());
                binding.title.setText(String.valueOf(map.get(HlxSqAppFragment.stringDecrypt("", 43))));
                // Slider values are milliseconds: valueTo comes from getDuration, and
                // onStopTrackingTouch passes the value to seekTo. The label shows them through
                // formatTime.
                binding.seekbar.setLabelFormatter(value -> HlxSqAppFragment.formatTime(fragment, (int) value));
                binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(Slider slider) {
                    }

                    @Override
                    public void onStopTrackingTouch(Slider slider) {
                        // Seeks only when the finger lifts, so a drag issues one seek rather than
                        // one per move.
                        player.seekTo((int) slider.getValue());
                    }
                });
                HlxSqAppFragment.setSeekBar(fragment, binding.seekbar);
                binding.button1.setOnClickListener(v -> dialog.dismiss());
                dialog.setOnDismissListener(d -> {
                    // Pending posts of the fragment's runnable are removed before the shared
                    // player is reset.
                    HlxSqAppFragment.getHandler(fragment).removeCallbacks(HlxSqAppFragment.getRunnable(fragment));
                    player.reset();
                });
                dialog.show();
                try {
                    // reset puts a player that has played before back into the idle state.
                    // setDataSource throws IllegalStateException in any other state.
                    player.reset();
                    player.setDataSource(String.valueOf(map.get(HlxSqAppFragment.stringDecrypt("", 43))));
                    player.setOnPreparedListener(mp -> {
                        // Keeps valueTo at 1 or above when getDuration reports 0 or -1 for an
                        // unknown length; for example, -1 becomes 1.
                        binding.seekbar.setValueTo(Math.max(1, mp.getDuration()));
                        mp.start();
                        HlxSqAppFragment.getHandler(fragment).post(HlxSqAppFragment.getRunnable(fragment));
                    });
                    // When playback ends the sheet is dismissed, which runs the dismiss listener
                    // above.
                    player.setOnCompletionListener(mp -> dialog.dismiss());
                    player.prepareAsync();
                } catch (IOException e) {
                    // An IOException from setDataSource is only printed, and the sheet stays open
                    // with nothing playing.
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
