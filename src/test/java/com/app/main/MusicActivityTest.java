/*
 * Robolectric tests that drive MusicActivity through its menu sheets, songs page, lists page and
 * player page against a MockWebServer on a loopback port. setUp starts the server, builds the
 * activity and drains the looper; tearDown resets the static state that outlives the activity:
 * AppUtils.loadingDialog, the PlaybackController singleton's media player and queue, and
 * MusicActivity.playList. media registers a server URL with ShadowMediaPlayer as 60 s of playable
 * media. menu, find, row and snackbar wrap the click sequences and looper idling that the tests
 * repeat.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ayrjk.databinding.ActivityMusicBinding;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicPlayListAdapter;
import com.app.music.adapter.ChartListCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import playback.PlaybackController;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MusicActivityTest {
    private MockWebServer server;
    private MusicActivity activity;
    private ActivityMusicBinding b;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(MusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        b = activity.getBinding();
        // Runs the work queued while the activity was set up, so the binding's pages exist before
        // a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        AppUtils.loadingDialog = null;
        // PlaybackController is a singleton shared by all tests, so its player and queue are reset
        // here.
        PlaybackController.getInstance().getPlayer().mediaPlayer = null;
        PlaybackController.getInstance().queue = new ArrayList<>();
        MusicActivity.playList = new ArrayList<>();
        server.shutdown();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text matches exactly, or null
        // if none does; in menu a null result fails with a NullPointerException.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Menu button, then the given entry of the menu sheet, then the text typed in the edit sheet and OK. */
    private void menu(int entry, String text) {
        b.search.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The entry is matched by its visible string; the sheet is then expected to close before
        // the edit sheet opens.
        find(sheet.getWindow().getDecorView(), activity.getString(entry)).performClick();
        assertFalse(sheet.isShowing());
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edit)).setText(text);
        edit.findViewById(R.id.button1).performClick();
        assertFalse(edit.isShowing());
    }

    private RecyclerView songs() {
        return activity.musicListFragment.binding.rv;
    }

    private View row(RecyclerView rv, int position) {
        // Idles first so a new adapter is laid out; without layout,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String snackbar() {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the text view that the Material library uses inside a snackbar, after idling so
        // the snackbar is shown.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private String media(String path) {
        String url = server.url(path).toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return url;
    }

    /** The colour at the middle of the player button's icon, as it draws. */
    private int iconColour() {
        Drawable icon = activity.playBinding.button1.getIcon();
        // The icon is drawn into a 24x24 bitmap with temporary bounds, which are restored
        // afterwards so the button still draws as before; pixel (12, 12) is the centre.
        Rect bounds = icon.copyBounds();
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(bitmap));
        icon.setBounds(bounds);
        return bitmap.getPixel(12, 12);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchThenPlayFromRowPauseAndResume() throws Exception {
        String song = media("/s2.mp3");
        // The second row's MUSICRID is "MUSIC_" followed by the registered song URL, so playing
        // row 1 plays S2.
        server.enqueue(new MockResponse().setBody("[{\"SONGNAME\":\"S1\",\"ARTIST\":\"A1\",\"MUSICRID\":\"MUSIC_x\"},"
                + "{\"SONGNAME\":\"S2\",\"ARTIST\":\"A2\",\"MUSICRID\":\"MUSIC_" + song + "\"}]"));
        // The server URL is typed as the keyword, and the request path is expected to be
        // "/search?k=".
        menu(R.string.music_search, server.url("/search?k=").toString());
        assertTrue(AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> songs().getAdapter() != null);
        assertEquals("/search?k=", server.takeRequest().getPath());
        assertFalse(AppUtils.loadingDialog.isShowing());

        row(songs(), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking one row is expected to put both search rows into the queue and the play list.
        assertEquals(2, PlaybackController.getInstance().queue.size());
        assertEquals(2, MusicActivity.playList.size());
        assertEquals("S2", activity.playBinding.title.getText().toString());
        MediaPlayer player = PlaybackController.getInstance().getPlayer().mediaPlayer;
        assertTrue(player.isPlaying());
        // The player page's slider follows the track and seeks where it is dragged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(60000f, activity.playBinding.seekbar.getValueTo(), 0);
        assertTrue(activity.playBinding.seekbar.getValue() >= 1000);
        MusicTabsTest.seekToMiddle(activity.playBinding.seekbar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getCurrentPosition() >= 25000);

        // Pausing and resuming are expected to draw different icons, which the centre pixel shows.
        activity.playBinding.button1.performClick();
        assertFalse(player.isPlaying());
        int paused = iconColour();
        activity.playBinding.button1.performClick();
        assertTrue(player.isPlaying());
        assertNotEquals(paused, iconColour());
        // A click on the player bar is expected to move the sheet pager to page 1, and a click on
        // the title to show the title in a snackbar.
        activity.playBinding.getRoot().performClick();
        assertEquals(1, b.sheetViewpager.getCurrentItem());
        activity.playBinding.title.performClick();
        assertEquals("S2", snackbar());
    }

    @Test
    public void songListByIdPlaysOneSongAndFailedSearchClosesDialog() throws Exception {
        String song = media("/one.mp3");
        // The row's rid holds the song URL, and its more button is expected to show that URL in a
        // snackbar.
        server.enqueue(new MockResponse().setBody("[{\"name\":\"N1\",\"artist\":\"A1\",\"rid\":\"" + song + "\"}]"));
        menu(R.string.music_song_list, server.url("/list?id=").toString());
        TestSupport.waitFor(() -> songs().getAdapter() != null);
        assertEquals("/list?id=", server.takeRequest().getPath());
        row(songs(), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaybackController.getInstance().getPlayer().mediaPlayer.isPlaying());
        assertEquals(1, PlaybackController.getInstance().queue.size());
        row(songs(), 0).findViewById(R.id.more).performClick();
        assertEquals(song, snackbar());

        // A keyword that makes no address (every music address is hidden): the request fails, the dialog closes.
        menu(R.string.music_search, "abc");
        TestSupport.waitFor(() -> !AppUtils.loadingDialog.isShowing());
        // The failed search leaves the earlier single-song list in place.
        assertEquals(1, songs().getAdapter().getItemCount());

        // The edit sheet's cancel closes it and sends nothing.
        b.search.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.music_search)).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // button2 is the edit sheet's cancel; the request count stays at 1, the song-list request.
        edit.findViewById(R.id.button2).performClick();
        assertFalse(edit.isShowing());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void listsPageRefreshStopsAndChartsOpenAChart() throws Exception {
        b.viewPager.setCurrentItem(1);
        // Switches to the lists page and lets three seconds pass so that page is set up before the
        // pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SmartRefreshLayout srl = activity.playListFragment.binding.srl;
        // The song lists' address is hidden: a pull's refresh fails and stops.
        WallTabsTest.pull(srl, false);
        RecyclerView lists = activity.playListFragment.binding.rv;
        MusicPlayListAdapter adapter = (MusicPlayListAdapter) lists.getAdapter();
        // One item remains after the failed refresh, and its layout view is clicked next as the
        // charts header.
        assertEquals(1, adapter.getItemCount());

        // The charts header: the chart list's address is hidden, the request fails and closes the dialog.
        row(lists, 0).findViewById(R.id.layout).performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> !AppUtils.loadingDialog.isShowing());

        // What the chart list would answer: a chart row opens its songs on the songs page.
        String song = media("/c1.mp3");
        // Calls the callback directly with a 200 response and one chart row whose sourceid is a
        // server URL.
        new ChartListCallback(adapter).onSuccess(200, "[{\"name\":\"Top\",\"sourceid\":\"" + server.url("/chart?id=") + "\"}]");
        server.enqueue(new MockResponse().setBody("[{\"name\":\"C1\",\"artist\":\"A1\",\"id\":\"" + song + "\"}]"));
        // Clicking the chart row is expected to switch to the songs page and request the chart
        // URL.
        row(lists, 0).performClick();
        assertEquals(0, b.viewPager.getCurrentItem());
        TestSupport.waitFor(() -> songs().getAdapter() != null);
        assertEquals("/chart?id=", server.takeRequest().getPath());
        row(songs(), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C1", activity.playBinding.title.getText().toString());
        assertTrue(PlaybackController.getInstance().getPlayer().mediaPlayer.isPlaying());
    }

    @Test
    public void toolbarBackLeaves() {
        // Clicks every ImageButton in the toolbar, including the navigation button, and the
        // activity is then expected to be finishing.
        for (int i = 0; i < b.toolbar.getChildCount(); i++) {
            if (b.toolbar.getChildAt(i) instanceof ImageButton) b.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
