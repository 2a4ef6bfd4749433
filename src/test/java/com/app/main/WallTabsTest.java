/*
 * Robolectric tests for the wallpaper pages of SearchActivity's pager and for HcWallFragment,
 * backed by a MockWebServer on the loopback address. Its dispatcher answers every request with the
 * same body, which the tests expect to add two rows per successful fetch, so counts go to 2, then
 * 4, and back to 2 on refresh. open() types a URL prefix as the search keyword and switches the
 * pager; the fragments append their offset or page number to that prefix, and the tests read back
 * the request paths in order. pull() and run() drive SmartRefreshLayout through a refresh or
 * load-more by advancing the main looper clock while real time passes for the HTTP calls.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ayrjk.databinding.FragmentWallBinding;
import com.app.music.fragment.HcWallFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The wallpaper tabs of SearchActivity (pages 6 to 8 of its pager) and the page-scraping wallpaper fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class WallTabsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; server.url builds addresses on the port actually bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"\":{\"\":[{\"\":\"a.png\"},{\"\":\"b.png\"}]}}");
            }
        });
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Types the keyword, chooses a category (every tab set is built) and shows the given page. */
    private FragmentWallBinding open(String key, int page) {
        // The keyword becomes the request prefix: "/wall?o=" plus offset 0 gives "/wall?o=0", and
        // the next page asks for "/wall?o=30".
        activity.binding.searchEdit.setText(key);
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.viewpager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 6 maps to wallFragment1, page 7 to wallFragment2, and any other page to
        // stickerFragment.
        return page == 6 ? activity.wallFragment1.binding : page == 7 ? activity.wallFragment2.binding : activity.stickerFragment.binding;
    }

    /** Starts a refresh (or a load of the next page) as a pull does and runs the clock until it has run and settled. */
    static void pull(SmartRefreshLayout srl, boolean more) throws InterruptedException {
        // Waits for an idle layout first, because autoRefresh and autoLoadMore return false when
        // they cannot start, and the assert below checks that they did.
        run(() -> srl.getState() == RefreshState.None);
        List<RefreshState> states = new ArrayList<>();
        // Recording each new state lets the final wait tell a pull that ran and settled from one
        // that never began; checking only for None would pass at once.
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
        run(() -> states.contains(more ? RefreshState.Loading : RefreshState.Refreshing) && srl.getState() == RefreshState.None);
    }

    /**
     * Polls until done holds, advancing the main looper 50 ms per turn and sleeping 10 ms of real
     * time so background HTTP work can finish; it fails after 5 seconds of wall time, not looper
     * time.
     */
    static void run(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue("not done in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The row changes the adapter announces from now on, as "inserted 2+2" or "changed 2+2". */
    static List<String> announced(RecyclerView.Adapter<?> adapter) {
        // Only range inserts and range changes are recorded; a whole-list notifyDataSetChanged
        // reaches onChanged and adds nothing here.
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int n) {
                events.add("inserted " + start + "+" + n);
            }

            @Override
            public void onItemRangeChanged(int start, int n) {
                events.add("changed " + start + "+" + n);
            }
        });
        return events;
    }

    private static int count(RecyclerView rv) {
        // Returns -1 for a list that never got an adapter, so it differs from an empty one.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void threeColumnWallpapersLoadMoreRefreshAndRowClick() throws Exception {
        FragmentWallBinding b = open(server.url("/wall?o=").toString(), 6);
        run(() -> count(b.rv) == 2);
        // takeRequest returns requests in the order the server received them, so each call here
        // reads the next one.
        assertEquals("/wall?o=0", server.takeRequest().getPath());
        assertEquals(3, ((GridLayoutManager) b.rv.getLayoutManager()).getSpanCount());

        pull(b.srl, true);
        assertEquals(4, count(b.rv));
        // Load-more moves the offset from 0 to 30 and appends two rows, so 2 + 2 = 4.
        assertEquals("/wall?o=30", server.takeRequest().getPath());

        // A refresh goes back to offset 0 and replaces the rows, so the count drops to 2.
        pull(b.srl, false);
        assertEquals(2, count(b.rv));
        assertEquals("/wall?o=0", server.takeRequest().getPath());

        // Opening a wallpaper: the click handler the code sets does nothing (no screen, no error).
        shadowOf(Looper.getMainLooper()).idle();
        b.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void twoColumnWallpapersLoadMoreAndFailedLoadMore() throws Exception {
        FragmentWallBinding b = open(server.url("/hd?o=").toString(), 7);
        run(() -> count(b.rv) == 2);
        assertEquals(2, ((GridLayoutManager) b.rv.getLayoutManager()).getSpanCount());
        pull(b.srl, true);
        assertEquals(4, count(b.rv));
        assertEquals("/hd?o=0", server.takeRequest().getPath());
        assertEquals("/hd?o=30", server.takeRequest().getPath());
        shadowOf(Looper.getMainLooper()).idle();
        b.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the server down, the next load-more fails and the four rows stay.
        server.shutdown();
        pull(b.srl, true);
        assertEquals(4, count(b.rv));
    }

    @Test
    public void bothWallpaperTabsAnnounceTheNextPageAsInsertedRows() throws Exception {
        // The same activity is reused: open switches from page 6 to page 7 and fetches that tab's
        // first page afresh.
        for (int page : new int[]{6, 7}) {
            FragmentWallBinding b = open(server.url("/w?o=").toString(), page);
            run(() -> count(b.rv) == 2);
            List<String> events = announced(b.rv.getAdapter());
            pull(b.srl, true);
            // The second page arrives as one insert of two rows at index 2, not as a whole-list
            // change.
            assertEquals(List.of("inserted 2+2"), events);
        }
    }

    @Test
    public void stickersFailRefreshAndLoadMore() throws Exception {
        // The sticker address is hidden: it begins with the offset, so no request can be made.
        FragmentWallBinding b = open(server.url("/st?c=").toString(), 8);
        // Both pulls must still start and settle; the list never gets an adapter and the server
        // sees no request.
        pull(b.srl, false);
        pull(b.srl, true);
        assertEquals(-1, count(b.rv));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void scrapedWallpapersFillTheGridFromThePage() throws Exception {
        HcWallFragment f = new HcWallFragment(server.url("/hc?p=").toString());
        // commitNow attaches the fragment at once, so its first refresh starts before the wait
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        run(() -> f.binding.srl.getState() == RefreshState.Refreshing);
        // Reads the fragment's private webView field, which holds the page it loads and scrapes.
        java.lang.reflect.Field field = HcWallFragment.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(f);
        // The first refresh asks for page 1, so the loaded address is "/hc?p=" + 1.
        assertEquals(server.url("/hc?p=1").toString(), shadowOf(web).getLastLoadedUrl());

        // The page's rendered HTML: with the hidden markers every character becomes one entry.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // evaluateJavascript hands its result over JSON-encoded, so a string arrives in quotes and
        // a null result as null, which the second half of this test feeds.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"abc\"");
        assertEquals(3, count(f.binding.rv));
        run(() -> f.binding.srl.getState() == RefreshState.None);
        f.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An empty page stops the refresh as failed and keeps the list.
        f.binding.srl.autoRefresh();
        run(() -> f.binding.srl.getState() == RefreshState.Refreshing);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        run(() -> f.binding.srl.getState() == RefreshState.None);
        assertEquals(3, count(f.binding.rv));
    }
}
