/*
 * Exercises the two music pages of SearchActivity's pager. setUp types a keyword and picks the
 * first category row so the pager and its fragments exist, then registers one minute of media info
 * for a fixed loopback song URL so any player given that URL can prepare. page moves the pager
 * without animation and returns the matching fragment's refresh layout. The player tests skip row
 * taps: they call each fragment's callback onSuccess with a Gson-built reply, drive the bottom
 * sheet's slider by touch and run the looper clock forward. seekToMiddle is also used by
 * MusicKgActivityTest.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.music.fragment.MusicOneDataCallback;
import com.app.music.fragment.MusicOneRequestListener;
import com.app.music.fragment.MusicPlayDialogCallback;
import com.app.music.fragment.MusicTwoRequestCallback;
import com.app.music.fragment.MusicTwoFragment;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import util.AppUtils;

/** The music tabs of SearchActivity (pages 4 and 5 of its pager). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MusicTabsTest {
    /**
     * The shadow player never opens this address; it only has to match the data source registered
     * in setUp.
     */
    private static final String SONG = "http://127.0.0.1:9/song.mp3";
    private SearchActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchEdit.setText("cats");
        // Choosing the first category row starts the search and creates the fragments that page
        // reads.
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        AppUtils.loadingDialog = null;
    }

    private SmartRefreshLayout page(int page) {
        activity.binding.viewpager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Only page 4 maps to the first music fragment; any other number returns the second one's
        // layout.
        return page == 4 ? activity.musicOneFragment.binding.srl : activity.musicTwoFragment.binding.srl;
    }

    /** Drags the slider's thumb to the middle and lets go, as a finger does. */
    static void seekToMiddle(Slider slider) {
        long t = SystemClock.uptimeMillis();
        // Touches sit at the vertical centre so the slider takes them as on its track.
        float y = slider.getHeight() / 2f;
        // The drag starts at x = 1, near the track's start; the three events share one down time
        // and step 10 ms apart in event time.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, slider.getWidth() / 2f, y, 0));
    }

    @Test
    public void songTabsFailRefreshAndLoadMore() throws Exception {
        // Both song addresses are hidden (the first begins with the page number, the second is empty): no request is made.
        SmartRefreshLayout one = page(4);
        WallTabsTest.pull(one, false);
        WallTabsTest.pull(one, true);
        // A null adapter after pulling both ways means no reply ever reached the list.
        assertNull(activity.musicOneFragment.binding.rv.getAdapter());
        SmartRefreshLayout two = page(5);
        WallTabsTest.pull(two, false);
        WallTabsTest.pull(two, true);
        assertNull(activity.musicTwoFragment.binding.rv.getAdapter());
    }

    @Test
    public void firstTabPlayerSheetPlaysSeeksAndClosesAtTheEnd() throws Exception {
        page(4);
        // The rows never fill (hidden address), so the song reply is handed to the callback a row's request uses.
        AppUtils.showLoading(activity);
        String json = new Gson().toJson(Map.of(MusicOneDataCallback.decode("290f1f1f"),
                Map.of(MusicOneDataCallback.decode("3e160b03040d0203"), Map.of("", SONG))));
        // The anonymous listener is built over the live fragment, so the callback's sheet and
        // player belong to that fragment.
        new MusicOneDataCallback(new MusicOneRequestListener(activity.musicOneFragment) {
        }).onSuccess(200, json);
        assertFalse(AppUtils.loadingDialog.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Slider slider = sheet.findViewById(R.id.seekbar);
        // Two seconds of looper time let the slider's update loop run; its value must have moved
        // at least 1000 ms with playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // valueTo matches the 60000 ms duration registered in setUp.
        assertEquals(60000f, slider.getValueTo(), 0);
        assertTrue(slider.getValue() >= 1000);

        seekToMiddle(slider);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(slider.getValue() >= 30000);

        // 35 more seconds carry playback from about 31 s past the 60 s end, and completion closes
        // the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void secondTabPlayerSheetPlaysSeeksAndCloses() throws Exception {
        MusicTwoFragment fragment = activity.musicTwoFragment;
        page(5);
        AppUtils.showLoading(activity);
        // Map.of gives an immutable map; it is copied into a HashMap before the callback receives
        // it.
        Map<String, Object> row = Map.of(MusicPlayDialogCallback.decode("630a090d"), "Song",
                MusicPlayDialogCallback.decode("6c1603181f02"), List.of("A", "B"));
        new MusicPlayDialogCallback(new MusicTwoRequestCallback(fragment) {
        }, new java.util.HashMap<>(row)).onSuccess(200, new Gson().toJson(Map.of(MusicPlayDialogCallback.decode("601d031f0f"), SONG)));
        assertFalse(AppUtils.loadingDialog.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Song", ((android.widget.TextView) sheet.findViewById(R.id.title)).getText().toString());
        // The singer list is shown through List.toString, hence "[A, B]".
        assertEquals("[A, B]", ((android.widget.TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MusicTwoFragment.getMediaPlayer(fragment).isPlaying());

        Slider slider = sheet.findViewById(R.id.seekbar);
        seekToMiddle(slider);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicTwoFragment.getMediaPlayer(fragment).getCurrentPosition() >= 29000);

        // button1 closes the sheet and stops the fragment's player.
        sheet.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertFalse(MusicTwoFragment.getMediaPlayer(fragment).isPlaying());
    }
}
