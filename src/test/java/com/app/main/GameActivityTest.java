/*
 * Tests the game screens: GameActivity with its six list tabs, GameSearchActivity with its
 * off-screen WebView search, and GameBrowserActivity. The search test works through the activity's
 * private WebView found by reflection, answering the page load and the script result by hand, and
 * then checks that a result parsed on a worker thread reaches the list only through the main
 * thread. tearDown resets the static loading dialog that the search screens set.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.music.fragment.GameFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @After
    public void tearDown() {
        // The static dialog must start as null in each test, since
        // searchWithoutTextShowsTheFieldError asserts that no dialog was made.
        util.AppUtils.loadingDialog = null;
    }

    @Test
    public void showsSixTabsWhoseListsFailOnTheirHiddenAddresses() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(6, activity.binding.viewpager.getAdapter().getItemCount());
        assertEquals(6, activity.binding.tab.getTabCount());
        // A one-element array lets the lambda below keep the first GameFragment it finds.
        GameFragment[] first = new GameFragment[1];
        SearchActivityTest.awaitSettledRefresh(() -> {
            // The supplier returns null until the fragment manager holds a GameFragment, then that
            // fragment's refresh layout.
            for (Object f : activity.getSupportFragmentManager().getFragments()) if (first[0] == null && f instanceof GameFragment) first[0] = (GameFragment) f;
            return first[0] == null ? null : first[0].binding.srl;
        }, () -> false);
        // The failed load leaves the list without an adapter.
        assertNull(first[0].binding.rv.getAdapter());
    }

    @Test
    public void menuOpensGameSearch() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A menu item with id 0 is passed; selecting it opens the game search screen.
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        assertEquals(GameSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchWithoutTextShowsTheFieldError() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        // An empty query only flags the field and never creates the loading dialog.
        assertNull(util.AppUtils.loadingDialog);
    }

    @Test
    public void searchLoadsThePageListsItsEntriesAndOpensOne() throws Exception {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.binding.textInputEditText1.setText("chess");
        activity.binding.fab.performClick();
        assertTrue(util.AppUtils.loadingDialog.isShowing());
        // webView is a private field read by reflection, so renaming it breaks this test.
        Field field = GameSearchActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView page = (WebView) field.get(activity);
        // The typed query itself is loaded as the URL.
        assertEquals("chess", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "chess");
        // WebView hands script results back as JSON, so the markup arrives as a quoted string.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<a>chess</a>\"");
        TestSupport.waitFor(() -> activity.binding.rv.getAdapter() != null && activity.binding.rv.getChildCount() > 0);
        assertFalse(util.AppUtils.loadingDialog.isShowing());
        int shown = activity.binding.rv.getAdapter().getItemCount();
        assertTrue(shown > 0);
        // A later result is parsed on a worker thread: the shown list changes only when the main thread takes it.
        Thread worker = new Thread(() -> GameSearchActivity.onSearchResultLoaded(activity, "<a>chess</a> and more"));
        worker.start();
        // join guarantees the worker has finished before the count is checked, so an unchanged
        // count shows that the new list was posted to the main thread rather than set directly.
        worker.join();
        assertEquals(shown, activity.binding.rv.getAdapter().getItemCount());
        TestSupport.waitFor(() -> activity.binding.rv.getAdapter().getItemCount() != shown);
        activity.binding.rv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra(""));
    }

    /**
     * Depth-first search for the first WebView in the tree, returning null if there is none;
     * binding.web holds the WebView somewhere inside it.
     */
    private static WebView findWeb(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            WebView w = findWeb(((ViewGroup) view).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void gameBrowserShowsTheGamePageAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBrowserActivity.class).putExtra("", "http://127.0.0.1:1/game");
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        WebView web = findWeb(activity.binding.web);
        assertEquals("http://127.0.0.1:1/game", shadowOf(web).getLastLoadedUrl());
        // The game page must have built-in zoom controls switched on.
        assertTrue(web.getSettings().getBuiltInZoomControls());
        // Back steps through the page history while the WebView can go back, and finishes only
        // once it cannot.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
