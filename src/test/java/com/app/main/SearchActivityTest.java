/*
 * Covers SearchActivity under Robolectric, with a fresh MockWebServer on a loopback port per test.
 * search types a keyword and taps the first category row, which builds the tab pager; tests then
 * read the fragments the activity keeps in fields. The sniff test feeds resource URLs to the
 * page's WebViewClient while a dispatcher answers by file extension, so each resource lands in the
 * image, video or audio list. The app-tab tests enqueue one reply, search with the server's URL as
 * the keyword, move the pager and use awaitSettledRefresh to wait for the tab's refresh to run and
 * end before checking the recorded request and rows.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.music.fragment.*;

import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * JUnit creates a new test object per test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private final MockWebServer server = new MockWebServer();
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Idling lets work posted during creation finish, such as filling the category rows that
        // search taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Types the keyword and chooses the first category row of the switch panel. */
    private void search(String key) {
        activity.binding.searchEdit.setText(key);
        View row = activity.binding.switchRv.getChildAt(0);
        // A message here fails clearly if the category rows are not laid out, instead of a
        // NullPointerException on the click.
        assertNotNull("category rows", row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryWithKeywordBuildsEveryTabSet() {
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());
        search("cats");
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        // The category panel becomes INVISIBLE, not GONE, once a category is chosen.
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        FragmentStateAdapter adapter = (FragmentStateAdapter) activity.binding.viewpager.getAdapter();
        List<Class<?>> kinds = new ArrayList<>();
        // createFragment is called directly to learn each page's class without attaching anything;
        // containsAll allows extra pages and any order.
        for (int i = 0; i < adapter.getItemCount(); i++) kinds.add(adapter.createFragment(i).getClass());
        assertTrue(kinds.containsAll(List.of(SniffWebFragment.class, SniffImageFragment.class, SniffVideoFragment.class,
                SniffAudioFragment.class, MusicOneFragment.class, MusicTwoFragment.class, WallFragment.class,
                StickerFragment.class, VxatAppFragment.class, HlxAppFragment.class, HlxSqAppFragment.class)));
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        // The keyword itself is loaded as the web page's URL.
        assertEquals("cats", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void categoryWithoutKeywordHidesTabs() {
        search("");
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());
    }

    @Test
    public void sniffSortsPageResourcesByTypeAndDrawsTheirRows() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The Content-Type header is what the sorting reads; paths ending in anything but
                // png, mp4 or mp3 answer text/css and fit none of the three lists.
                String type = request.getPath().endsWith(".png") ? "image/png" : request.getPath().endsWith(".mp4") ? "video/mp4"
                        : request.getPath().endsWith(".mp3") ? "audio/mpeg" : "text/css";
                return new MockResponse().setHeader("Content-Type", type).setBody("abc");
            }
        });
        String page = server.url("/page").toString();
        search(page);
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Five URLs repeat /a.png; four requests and one image item show the duplicate is dropped
        // before any request.
        for (String p : new String[]{"/a.png", "/b.mp4", "/c.mp3", "/d.css", "/a.png"}) client.onLoadResource(web, server.url(p).toString());
        // Results arrive through work posted with delays, which plain idle would not run, so the
        // clock must advance on each pass.
        TestSupport.waitForAdvancingClock(() -> !activity.sniffAudioFragment.list.isEmpty()
                && !activity.sniffImageFragment.list.isEmpty() && !activity.sniffVideoFragment.list.isEmpty());
        assertEquals(4, server.getRequestCount());
        assertEquals(1, activity.sniffImageFragment.list.size());
        assertEquals(1, activity.sniffVideoFragment.list.size());
        // Every page stays laid out: each list draws its row, with the size its adapter reads (3 bytes).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The body "abc" is three bytes, shown as "3B".
        assertEquals("3B", sniffRowText(activity.sniffImageFragment, R.id.size));
        assertEquals("3B", sniffRowText(activity.sniffVideoFragment, R.id.size));
        assertEquals("3B", sniffRowText(activity.sniffAudioFragment, R.id.content));
    }

    private static String sniffRowText(SniffListFragment fragment, int id) {
        // getChildAt reads a laid-out child, so it stays null until layout has run.
        View row = fragment.binding.rv.getChildAt(0);
        assertNotNull("row drawn", row);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void backGoesBackInTheSniffPageThenCloses() {
        search("cats");
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        // canGoBack is set on the shadow so the back handler sees page history.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        // With history, back calls goBack once and leaves the activity open; once history is gone
        // the next back finishes it.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Searches with a local address as the keyword and opens the given app tab, whose refresh asks for it. */
    private void openAppTab(int page, MockResponse reply, Supplier<SmartRefreshLayout> srl, String path) throws Exception {
        // Enqueued first so the single reply is waiting when the tab's refresh sends its request.
        server.enqueue(reply);
        // The server URL with an empty query value becomes the keyword the tab's request is built
        // from.
        search(server.url("/apps?q=").toString());
        activity.binding.viewpager.setCurrentItem(page, false);
        // The layout comes through a supplier because the fragment's binding may not exist until
        // its page is shown; a recorded request also counts as the refresh having started.
        awaitSettledRefresh(srl, () -> server.getRequestCount() > 0);
        // The expected path shows what the tab appends to the keyword: "1" for tabs 9 and 10,
        // nothing for tab 11.
        assertEquals(path, server.takeRequest().getPath());
    }

    /** Lays the list out and taps its first row. */
    private static void tapFirstRow(RecyclerView rv) {
        // A second of clock lets the list lay out before its first child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("row drawn", rv.getChildAt(0));
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every reply key reads as "": a row's one value is what the tapped row hands on. */
    private void assertOpensInBrowser(String value) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(""));
    }

    @Test
    public void vxatAppRowOpensItsPageInTheBrowser() throws Exception {
        openAppTab(9, new MockResponse().setBody("x"), () -> activity.vxatAppFragment.binding.srl, "/apps?q=1");
        tapFirstRow(activity.vxatAppFragment.binding.rv);
        // The page's text between its (hidden) marks, joined twice as the row's last value.
        assertOpensInBrowser("xx");
    }

    @Test
    public void hlxAppTabListsTheAppsForTheKeywordAndARowOpensInTheBrowser() throws Exception {
        openAppTab(10, new MockResponse().setBody("{\"\":[{\"\":\"Calc\"},{\"\":\"Notes\"}]}"), () -> activity.hlxAppFragment.binding.srl, "/apps?q=1");
        // The two JSON items give two rows.
        assertEquals(2, activity.hlxAppFragment.binding.rv.getAdapter().getItemCount());
        tapFirstRow(activity.hlxAppFragment.binding.rv);
        assertOpensInBrowser("Calc");
    }

    @Test
    public void hlxAppTabFailedRequestLeavesNoList() throws Exception {
        // DISCONNECT_AFTER_REQUEST drops the connection after reading the request, so the request
        // is still recorded while the call fails and no adapter is set.
        openAppTab(10, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST), () -> activity.hlxAppFragment.binding.srl, "/apps?q=1");
        assertNull(activity.hlxAppFragment.binding.rv.getAdapter());
    }

    @Test
    public void hlxSqRowPlaysInTheSheetWithItsSlider() throws Exception {
        // The row's value is its date too, so it is a number; the player is told it is a minute long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("1700000000000"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        openAppTab(11, new MockResponse().setBody("{\"\":[{\"\":\"1700000000000\"}]}"), () -> activity.hlxSqAppFragment.binding.srl, "/apps?q=");
        tapFirstRow(activity.hlxSqAppFragment.binding.rv);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("1700000000000", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        MediaPlayer player = HlxSqAppFragment.getMediaPlayer(activity.hlxSqAppFragment);
        // The row's value is handed to the player unchanged as its data source.
        assertEquals(DataSource.toDataSource("1700000000000"), shadowOf(player).getDataSource());
        // Two seconds let preparation finish and the slider loop advance at least 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player.isPlaying());
        Slider slider = sheet.findViewById(R.id.seekbar);
        assertEquals(60000f, slider.getValueTo(), 0);
        assertTrue(slider.getValue() >= 1000);
        // button1 closes the sheet and stops playback.
        sheet.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertFalse(player.isPlaying());
    }

    /** Runs the clock until the layout's refresh has started and settled again. */
    static void awaitSettledRefresh(Supplier<SmartRefreshLayout> layout, BooleanSupplier sent) throws InterruptedException {
        // started latches true once either sign has been seen, so a refresh that began and ended
        // between two polls still counts.
        boolean started = false;
        // The five-second limit is wall-clock time; the looper clock is separate and moves 50 ms
        // per pass.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SmartRefreshLayout srl = layout.get();
            // The supplier can return null while the fragment has no binding yet.
            if (srl != null) {
                started |= srl.getState() != RefreshState.None || sent.getAsBoolean();
                // Returns only after a start was seen and the state is back to None; None at the
                // very beginning does not count.
                if (started && srl.getState() == RefreshState.None) return;
            }
            assertTrue("refresh did not start and settle", System.currentTimeMillis() < end);
            // The short real sleep gives OkHttp's threads time to answer before the next pass.
            Thread.sleep(10);
        }
    }
}
