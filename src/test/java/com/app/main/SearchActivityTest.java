package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.music.fragment.*;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    private final MockWebServer server = new MockWebServer();
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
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
        assertNotNull("category rows", row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryWithKeywordBuildsEveryTabSet() {
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());
        search("cats");
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        FragmentStateAdapter adapter = (FragmentStateAdapter) activity.binding.viewpager.getAdapter();
        List<Class<?>> kinds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) kinds.add(adapter.createFragment(i).getClass());
        assertTrue(kinds.containsAll(List.of(SniffWebFragment.class, SniffImageFragment.class, SniffVideoFragment.class,
                SniffAudioFragment.class, MusicOneFragment.class, MusicTwoFragment.class, WallFragment.class,
                StickerFragment.class, VxatAppFragment.class, HlxAppFragment.class, HlxSqAppFragment.class)));
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals("cats", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void categoryWithoutKeywordHidesTabs() {
        search("");
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());
    }

    @Test
    public void sniffSortsPageResourcesByType() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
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
        for (String p : new String[]{"/a.png", "/b.mp4", "/c.mp3", "/d.css", "/a.png"}) client.onLoadResource(web, server.url(p).toString());
        // Rows are not laid out here: the sniff adapters read their fields under hidden keys and cannot draw a row.
        // So all replies are let in first, then the main looper runs task by task until the three lists hold them.
        long end = System.currentTimeMillis() + 5000;
        while (server.getRequestCount() < 4 && System.currentTimeMillis() < end) Thread.sleep(20);
        Thread.sleep(1000);
        while ((activity.sniffAudioFragment.list.isEmpty() || activity.sniffImageFragment.list.isEmpty() || activity.sniffVideoFragment.list.isEmpty())
                && !shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(4, server.getRequestCount());
        assertEquals(1, activity.sniffImageFragment.list.size());
        assertEquals(1, activity.sniffVideoFragment.list.size());
        assertEquals(server.url("/a.png").toString(), activity.sniffImageFragment.list.get(0).get("url"));
        assertEquals(server.url("/b.mp4").toString(), activity.sniffVideoFragment.list.get(0).get("url"));
        assertEquals(server.url("/c.mp3").toString(), activity.sniffAudioFragment.list.get(0).get("url"));
    }

    @Test
    public void backGoesBackInTheSniffPageThenCloses() {
        search("cats");
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private HlxAppFragment openHlxApp(MockResponse reply) throws Exception {
        server.enqueue(reply);
        search(server.url("/apps?q=").toString());
        activity.binding.viewpager.setCurrentItem(10, false);
        HlxAppFragment f = activity.hlxAppFragment;
        awaitSettledRefresh(() -> f.binding.srl, () -> server.getRequestCount() > 0);
        assertEquals("/apps?q=1", server.takeRequest().getPath());
        return f;
    }

    @Test
    public void hlxAppTabListsTheAppsForTheKeyword() throws Exception {
        HlxAppFragment f = openHlxApp(new MockResponse().setBody("{\"\":[{\"\":\"Calc\"},{\"\":\"Notes\"}]}"));
        assertEquals(2, f.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void hlxAppTabFailedRequestLeavesNoList() throws Exception {
        HlxAppFragment f = openHlxApp(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        assertNull(f.binding.rv.getAdapter());
    }

    /** Runs the clock until the layout's refresh has started and settled again. */
    static void awaitSettledRefresh(Supplier<SmartRefreshLayout> layout, BooleanSupplier sent) throws InterruptedException {
        boolean started = false;
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SmartRefreshLayout srl = layout.get();
            if (srl != null) {
                started |= srl.getState() != RefreshState.None || sent.getAsBoolean();
                if (started && srl.getState() == RefreshState.None) return;
            }
            assertTrue("refresh did not start and settle", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
