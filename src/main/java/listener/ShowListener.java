/*
 * Prepares the music sheet's seek bar when the sheet is shown. Time labels come from
 * ResultClickListener kind 0. Releasing the slider seeks MusicTwoFragment's player to the slider
 * value, and starting a drag does nothing.
 */
package listener;

import android.content.DialogInterface;

import com.app.ayrjk.databinding.DialogMusicPlayBinding;
import com.app.main.ResultClickListener;
import com.app.music.fragment.MusicPlayDialogCallback;
import com.app.music.fragment.MusicTwoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

/** Sets up the play sheet's seek bar: time labels and seeking on release. */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final MusicPlayDialogCallback callback;
    public final BottomSheetDialog dialog;
    public final DialogMusicPlayBinding binding;

    public ShowListener(MusicPlayDialogCallback callback, BottomSheetDialog dialog, DialogMusicPlayBinding binding) {
        this.callback = callback;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        binding.seekbar.setLabelFormatter(new ResultClickListener(0, callback));
        binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                // Seeks only on release, so dragging doesn't jump playback at every step; the
                // value is a position in milliseconds, as PreparedListener sets valueTo to the
                // duration.
                MusicTwoFragment.getMediaPlayer(callback.outerListener.fragment).seekTo((int) slider.getValue());
            }
        });
    }
}
