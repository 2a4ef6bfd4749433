package listener;

import android.media.MediaPlayer;

import com.app.music.fragment.MusicPlayDialogCallback;
import com.app.music.fragment.MusicTwoFragment;

/** Starts the prepared track, sizes the seek bar to it and starts the progress updates. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayDialogCallback callback;

    public PreparedListener(MusicPlayDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        MusicTwoFragment fragment = callback.outerListener.fragment;
        MusicTwoFragment.getSeekBar(fragment).setValueTo(mp.getDuration());
        mp.start();
        MusicTwoFragment.getHandler(fragment).post(MusicTwoFragment.getRunnable(fragment));
    }
}
