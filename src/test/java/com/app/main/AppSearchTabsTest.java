/*
 * Robolectric tests of the search screen's app-search tabs. Each test types a keyword, clicks the
 * first switchRv child, turns the view pager to a tab, and lets the main looper run. It then
 * checks the tab fragment's refresh layout and recycler. One test expects a failed refresh to end
 * cleanly; the other serves two pages from a local server and expects the second page as an
 * insertion.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app-search tabs of the search screen: both list addresses begin with a hidden host, so a keyword alone fails. */
@RunWith(RobolectricTestRunner.class)
public class AppSearchTabsTest {
    /**
     * Records every state the refresh layout passes through, since only the end state is visible
     * afterwards.
     */
    private static void assertRefreshFails(SearchActivity activity, int tab, SmartRefreshLayout srl, RecyclerView rv) {
        List<RefreshState> states = new ArrayList<>();
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                states.add(newState);
            }
        });
        // Switching without animation makes the tab start its refresh.
        activity.binding.viewpager.setCurrentItem(tab, false);
        // Five seconds of looper time lets the failed request come back and the refresh end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The layout must have entered Refreshing and then returned to None, with no adapter set
        // because no list arrived.
        assertTrue(states.contains(RefreshState.Refreshing));
        assertEquals(RefreshState.None, srl.getState());
        assertNull(rv.getAdapter());
    }

    @Test
    public void vxatAndHlxSqTabsEndTheirRefreshOnFailure() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.searchEdit.setText("cats");
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 9 belongs to the Vxat fragment and tab 11 to the Hlx Sq fragment; both get the same
        // keyword.
        assertRefreshFails(activity, 9, activity.vxatAppFragment.binding.srl, activity.vxatAppFragment.binding.rv);
        assertRefreshFails(activity, 11, activity.hlxSqAppFragment.binding.srl, activity.hlxSqAppFragment.binding.rv);
    }

    /** A keyword that is an address makes the Vxat tab's list address; the hidden markers take a reply's characters as its apps. */
    @Test
    public void vxatTabAnnouncesTheNextPageAsInsertedRows() throws Exception {
        MockWebServer server = new MockWebServer();
        // Port 0 picks a free loopback port. The two queued replies answer the first and second
        // page requests in order.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("ab"));
        server.enqueue(new MockResponse().setBody("cd"));
        try {
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
            // The keyword is the server address ending in "p=", so the page number is appended to
            // it.
            activity.binding.searchEdit.setText(server.url("/v?p=").toString());
            activity.binding.switchRv.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.binding.viewpager.setCurrentItem(9, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = activity.vxatAppFragment.binding.rv;
            // Waits until the first page's two rows are in before recording adapter events.
            WallTabsTest.run(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
            List<String> events = WallTabsTest.announced(rv.getAdapter());
            WallTabsTest.pull(activity.vxatAppFragment.binding.srl, true);
            // The next page must arrive as a single insertion event, not a full refresh of the
            // list.
            assertEquals(List.of("inserted 2+2"), events);
            // The two recorded paths show pages 1 and 2 were requested in that order.
            assertEquals("/v?p=1", server.takeRequest().getPath());
            assertEquals("/v?p=2", server.takeRequest().getPath());
        } finally {
            // Shutting down in finally frees the port and server thread even when an assertion
            // fails.
            server.shutdown();
        }
    }
}
