/*
 * Drives MusicKgActivity under Robolectric against a local MockWebServer. Each test starts the
 * server on a loopback port, builds the activity through setup and reads its view binding. The
 * search helper enqueues a two-item JSON reply, types the server URL into the first input field
 * and taps its end icon, then waits on the main looper until the list has an adapter; row and the
 * later tests build on that result. Replies that the activity's own requests cannot produce are
 * passed straight to the response callbacks' onSuccess, then the main looper is idled so the UI
 * work they post runs.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.app.ayrjk.databinding.ActivityMusicKgBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MusicKgActivityTest {
    private MockWebServer server;
    private MusicKgActivity activity;
    private ActivityMusicKgBinding b;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port; server.url then yields the matching address to
        // type into the field.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(MusicKgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicKgActivity.class)).setup().get();
        // The binding is read straight from the activity so assertions reach its views without
        // lookups.
        b = activity.binding;
    }

    @After
    public void tearDown() throws Exception {
        // AppUtils.loadingDialog is static and outlives the activity; the empty-keyword test
        // asserts it is null, so every test must reset it here.
        AppUtils.loadingDialog = null;
        server.shutdown();
    }

    private void search() throws Exception {
        // The reply's array holds two objects, which is why the first test expects two rows with
        // "Song B" second.
        server.enqueue(new MockResponse().setBody("{\"\":[{\"\":\"Song A\"},{\"\":\"Song B\"}]}"));
        b.textInputEditText1.setText(server.url("/kg?w=").toString());
        // The end icon is found by the Material library's own id inside the layout, since the
        // binding exposes only the layout itself.
        b.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The loading dialog shows synchronously on the tap, before the request thread answers.
        assertTrue(AppUtils.loadingDialog.isShowing());
        // The reply arrives off the main thread and is posted back, so the looper must run
        // repeatedly until the adapter is set; one idle could return too early.
        TestSupport.waitFor(() -> b.rv.getAdapter() != null);
        // takeRequest also removes the recorded request from the server's queue; the path shows
        // the keyword is sent as typed.
        assertEquals("/kg?w=", server.takeRequest().getPath());
    }

    private View row(int position) {
        // Idling first lets RecyclerView finish a pending layout; without it
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return b.rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchFillsResultsAndEmptyKeywordSendsNothing() throws Exception {
        // With nothing typed the tap must return before showing any dialog or sending a request,
        // so the static dialog and the request count both keep their start values.
        b.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertNull(AppUtils.loadingDialog);
        assertEquals(0, server.getRequestCount());

        search();
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(2, b.rv.getAdapter().getItemCount());
        assertEquals("Song B", ((android.widget.TextView) row(1).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void playResultInBottomPlayer() throws Exception {
        search();
        // The play URL's prefix and keyword type are hidden: it starts with the page number and the request fails.
        row(0).performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> !AppUtils.loadingDialog.isShowing());
        // A count of 1 means only the search request reached this server; the play tap added none.
        assertEquals(1, server.getRequestCount());

        // What the song request answers: the player fills and plays it.
        String url = server.url("/song.mp3").toString();
        // The shadow player needs media info registered for a data source or preparing it fails;
        // 60000 ms is the duration the progress bar's max is checked against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HashMap<String, Object> song = new HashMap<>();
        song.put(MusicKgResponseCallback.decodeString("7f3c3c3928"), "Title");
        song.put(MusicKgResponseCallback.decodeString("783b26282336"), "Singer");
        song.put(MusicKgResponseCallback.decodeString("6639273b2b1d0b263f"), url);
        // The callback chain is built by hand over the same activity and fed the JSON as a 200
        // reply, reaching the UI code a successful play request leads to.
        new MusicKgResponseCallback(new MusicKgSearchCallback(activity)).onSuccess(200, new Gson().toJson(song));
        shadowOf(Looper.getMainLooper()).idle();
        // The player is reached through a static accessor taking the activity, since the binding
        // does not expose it.
        MediaPlayer player = MusicKgActivity.getMediaPlayer(activity);
        assertEquals("Title", b.nameOne.getText().toString());
        assertEquals("Singer", b.nameTwo.getText().toString());
        assertTrue(player.isPlaying());
        assertEquals(60000, b.progressBar.getMax());

        // The play card toggles: the first click pauses and swaps the icon to zanting, the second
        // resumes playback.
        b.playCard.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.zanting, shadowOf(b.play.getDrawable()).getCreatedFromResId());
        b.playCard.performClick();
        assertTrue(player.isPlaying());

        // Tapping the bottom bar opens the bottom sheet, which the activity keeps in the field
        // read through getLoadingDialog.
        b.playLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = MusicKgActivity.getLoadingDialog(activity);
        assertTrue(sheet.isShowing());
        assertEquals("Title", ((android.widget.TextView) sheet.findViewById(R.id.title)).getText().toString());
        // Dragging to the middle of a 60000 ms track seeks to about 30000 ms; checking 29000
        // leaves slack for where the touch lands.
        MusicTabsTest.seekToMiddle(sheet.findViewById(R.id.seekbar));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getCurrentPosition() >= 29000);

        // 32 seconds from about 30 s runs past the 60 s end, so completion fires: the sheet
        // closes, progress returns to 0 and the icon shows paused again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertFalse(sheet.isShowing());
        assertEquals(0, b.progressBar.getProgress());
        assertEquals(R.drawable.zanting, shadowOf(b.play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadResultThenOpenDownloads() throws Exception {
        search();
        // The download URL's prefix and source are hidden as well: the request fails and closes the dialog.
        row(0).findViewById(R.id.more).performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> !AppUtils.loadingDialog.isShowing());

        // What the song request answers: an Aria task, then a snackbar whose action opens the downloads.
        // The folder MainActivity makes at start (its name is hidden there).
        new java.io.File(util.StorageHelper.getRootPath() + MusicKgDownloadCallback.decodeString("68") + activity.getString(R.string.app_name)
                + MusicKgDownloadCallback.decodeString("68cf7f2553423ab7")).mkdirs();
        // Registers 1000 blocks with 500 free and 500 available at the root path, so the
        // download's free-space check sees room.
        ShadowStatFs.registerStats(util.StorageHelper.getRootPath(), 1000, 500, 500);
        String url = server.url("/song.mp3").toString();
        HashMap<String, Object> song = new HashMap<>();
        song.put(MusicKgDownloadCallback.decodeString("2a110f130335230e17"), url);
        HashMap<String, Object> row = MusicKgActivity.getResultList(activity).get(0);
        // The download callback also takes the first result row, so the task is built from that
        // song's data.
        new MusicKgDownloadCallback(new MusicKgSearchCallback(activity), row).onSuccess(200, new Gson().toJson(song));
        shadowOf(Looper.getMainLooper()).idle();
        // Finding an entity for the URL shows an Aria download task was created for it.
        assertNotNull(Aria.download(activity).getFirstDownloadEntity(url));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Robolectric records the intent the snackbar action started, and its component must be
        // DownActivity.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarBackLeaves() {
        // The toolbar's navigation button has no binding field, so every ImageButton child is
        // clicked, which includes the back arrow.
        for (int i = 0; i < b.toolbar.getChildCount(); i++) {
            if (b.toolbar.getChildAt(i) instanceof ImageButton) b.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
