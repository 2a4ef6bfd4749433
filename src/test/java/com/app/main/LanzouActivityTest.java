/*
 * Tests LanzouActivity and its list fragments against load failures. addSources puts source maps
 * into the static FirstActivity.lanzou, which tearDown clears, and settle runs the looper and real
 * time until a list shows its error layout. The tests check one tab per source, retry from the
 * error layout, and how AppList1Fragment moves between mirrors when a load fails.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.music.fragment.AppList1Fragment;
import com.app.music.fragment.AppListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A source's address, title and pinned list all read under the hidden key "", and the list requests carry a header
 * whose name is hidden: OkHttp refuses them, so each list ends on its error layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {
    @After
    public void tearDown() {
        FirstActivity.lanzou.clear();
    }

    /** Runs the refresh animation and the request until the list shows its error layout. */
    private static void settle(View layout) throws InterruptedException {
        // The deadline is 10 seconds of real time; each pass advances the main looper by 50 ms and
        // sleeps 10 ms so that request threads can post their failures.
        long end = System.currentTimeMillis() + 10000;
        while (layout.getVisibility() != View.VISIBLE) {
            assertTrue("no error layout in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Adds count source maps that all share one list, stored under the same key, and holds one
     * empty map; that shared list is returned so callers can compare against it.
     */
    private static List<HashMap<String, Object>> addSources(int count) {
        List<HashMap<String, Object>> top = new ArrayList<>();
        top.add(new HashMap<>());
        for (int i = 0; i < count; i++) {
            HashMap<String, Object> source = new HashMap<>();
            source.put("", top);
            FirstActivity.lanzou.add(source);
        }
        return top;
    }

    @Test
    public void oneTabPerSourceEachListOffersRetryWhenItsLoadFails() throws Exception {
        List<HashMap<String, Object>> top = addSources(2);
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        assertEquals(2, activity.binding.tabs.getTabCount());
        // The tab title is read under the same key as the list, so it is that list's toString, for
        // example "[{}]".
        assertEquals(String.valueOf(top), activity.binding.tabs.getTabAt(1).getText().toString());
        AppListFragment list = null;
        // The loop keeps the last AppListFragment the manager holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof AppListFragment) list = (AppListFragment) f;
        settle(list.binding.layout);
        list.binding.sx.performClick();
        // Retry hides the error layout at once, and the second settle waits for the new request to
        // fail as well.
        assertEquals(View.GONE, list.binding.layout.getVisibility());
        settle(list.binding.layout);
    }

    @Test
    public void noSourcesOpenWithoutTabs() {
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        assertEquals(0, activity.binding.tabs.getTabCount());
    }

    @Test
    public void mirrorListMovesToTheNextMirrorOnFailureAndRetriesTheChosenOne() throws Exception {
        addSources(1);
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        // Two mirrors on port 9, starting with index 0.
        AppList1Fragment list = new AppList1Fragment(new ArrayList<>(Arrays.asList("http://127.0.0.1:9/a", "http://127.0.0.1:9/b")), 0, new ArrayList<>());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle(list.binding.layout);
        // After a failure the list itself is INVISIBLE, not only covered by the error layout.
        assertEquals(View.INVISIBLE, list.binding.rv.getVisibility());
        // The extra 2 seconds let the fragment move on from the failed first mirror, so the
        // chooser opens with index 1 checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.binding.sx.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView mirrors = chooser.getListView();
        assertEquals(2, mirrors.getCount());
        assertEquals(1, mirrors.getCheckedItemPosition());
        // Confirming retries the checked mirror; once that load fails too, the chooser shows index
        // 0 checked.
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle(list.binding.layout);
        list.binding.sx.performClick();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }
}
