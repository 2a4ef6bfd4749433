/*
 * Robolectric tests that host each tab fragment of the main screen in a plain AppCompatActivity
 * and check the bound views and the intents that clicks start. Each test seeds the static
 * collections on FirstActivity before hosting, because the fragments read them as they build. host
 * brings the activity to resumed, adds the fragment and drains the main looper, so views are bound
 * before any assertion runs. rows builds the row lists those static fields hold, and assertOpens
 * clicks a view and checks the next started activity. The FirstActivity fields are shared by every
 * test, so tearDown replaces them after each one.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.music.fragment.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tabs MainActivity hosts, each put in an activity as MainActivity's pager puts it (MainActivity itself cannot be
 * laid out: see MainActivityTest). Hidden keys read as "", so each row holds its data under "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MainTabsTest {
    /**
     * Started activities are recorded on this application's shadow, so next() sees intents from
     * every activity that host builds.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Each field gets a new empty collection instead of being cleared, because tests assign
        // their own lists (such as rows(...)) and the old object is simply dropped.
        FirstActivity.config = new HashMap<>();
        FirstActivity.banner = new ArrayList<>();
        FirstActivity.homeTools = new ArrayList<>();
        FirstActivity.lanzou = new ArrayList<>();
        FirstActivity.inform = new ArrayList<>();
        FirstActivity.fourItem = new ArrayList<>();
    }

    /** Adds the fragment to a resumed activity; shown lays the screen out as a visible page. */
    static <F extends Fragment> F host(F fragment, boolean shown) {
        // The activity is resumed before the add, so commitNow takes the fragment straight to
        // resumed; visible() attaches the window so the views are measured and laid out, and
        // getChildAt then returns bound rows.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume();
        if (shown) c.visible();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow runs the add at once; idling the looper afterwards runs work the fragment
        // posted, such as adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static ArrayList<HashMap<String, Object>> rows(Object... values) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        // Map.of gives an immutable map and rejects null, so it is copied into a HashMap;
        // rows(null) would throw. Values may themselves be lists: rows(rows("a"), rows("b")) gives
        // two maps, each holding a one-row list.
        for (Object v : values) list.add(new HashMap<>(Map.of("", v)));
        return list;
    }

    private Intent next() {
        // The intent is removed from the shadow's queue, so each call consumes one; it returns
        // null when nothing was started, and assertOpens would then fail with a
        // NullPointerException.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The text-share intent inside a chooser, with the text under the hidden extra key "". */
    static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The first assertion checks for the chooser wrapper; the wrapped share intent is then
        // unwrapped from EXTRA_INTENT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra("");
    }

    private void assertOpens(View row, Class<?> screen, String link) {
        row.performClick();
        Intent intent = next();
        // screen and link are alternatives: with a class, the component name is compared; with
        // null, the intent's data is compared to Uri.parse(link).
        if (screen != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        else assertEquals(Uri.parse(link), intent.getData());
    }

    @Test
    public void homeHeaderShareAndSearch() {
        // The single config value is expected in four text views and as the shared text of the
        // icon card's chooser.
        FirstActivity.config.put("", "Hello");
        OneFragment one = host(new OneFragment(), true);
        assertEquals("Hello", one.binding.title.getText().toString());
        assertEquals("Hello", one.binding.subtitle.getText().toString());
        assertEquals("Hello", one.binding.text.getText().toString());
        assertEquals("Hello", one.binding.gdtz.getText().toString());
        one.binding.iconCard.performClick();
        assertEquals("Hello", sharedText(next()));
        assertOpens(one.binding.searchCard, SearchAppActivity.class, null);
    }

    @Test
    public void homeBannerAndToolsOpenTheirLinks() {
        FirstActivity.banner = rows("");
        // The first tool row holds "" and is expected to open BrowserActivity; the second holds a
        // URL and is expected to open an intent whose data is that URL.
        FirstActivity.homeTools = rows("", "https://tool.test/2");
        OneFragment one = host(new OneFragment(), true);
        // Walks two levels down from the banner view to reach the RecyclerView of pages, so the
        // test can count the pages and click one.
        RecyclerView pages = (RecyclerView) ((ViewGroup) one.binding.banner.getChildAt(0)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertOpens(pages.getChildAt(0).findViewById(R.id.card), BrowserActivity.class, null);
        assertEquals(2, one.binding.rv.getAdapter().getItemCount());
        assertOpens(one.binding.rv.getChildAt(0), BrowserActivity.class, null);
        assertOpens(one.binding.rv.getChildAt(1), null, "https://tool.test/2");
    }

    @Test
    public void appsTabPagesPerSourceDownloadsAndSearch() {
        FirstActivity.config.put("", "Apps");
        FirstActivity.lanzou = rows(rows("a"), rows("b"));
        TwoFragment two = host(new TwoFragment(), true);
        // Tabs may be added after host returns, so the test polls until both source lists have a
        // tab.
        TestSupport.waitFor(() -> two.binding.tabs.getTabCount() == 2);
        assertEquals("Apps", two.binding.title.getText().toString());
        assertEquals(String.valueOf(rows("b")), two.binding.tabs.getTabAt(1).getText().toString());
        FragmentStateAdapter adapter = (FragmentStateAdapter) two.binding.viewpager.getAdapter();
        assertTrue(adapter.createFragment(1) instanceof AppListFragment);
        // Position 1 of the pager is expected to produce an AppListFragment whose page type is 1,
        // the position it was made for.
        assertEquals(1, AppListFragment.getPageType((AppListFragment) adapter.createFragment(1)));
        assertOpens(two.binding.iconCard, DownActivity.class, null);
        assertOpens(two.binding.searchCard, SearchAppActivity.class, null);
    }

    /** Not laid out: the tools page (page 0) binds rows whose colours are hidden (ToolAdapter:39). */
    @Test
    public void thirdTabToolsPageAndOneNoticePagePerEntry() {
        FirstActivity.config.put("", "Forum");
        FirstActivity.inform = rows(rows("n1"), rows("n2"));
        ThreeFragment three = host(new ThreeFragment(), false);
        // Three tabs: page 0 for tools plus one page for each of the two inform entries.
        TestSupport.waitFor(() -> three.binding.tabs.getTabCount() == 3);
        assertEquals("Forum", three.binding.title.getText().toString());
        assertEquals(String.valueOf(rows("n2")), three.binding.tabs.getTabAt(2).getText().toString());
        FragmentStateAdapter adapter = (FragmentStateAdapter) three.binding.viewpager.getAdapter();
        assertTrue(adapter.createFragment(0) instanceof ToolFragment);
        // Every createFragment call builds a new fragment, so the arguments and the instanceof
        // check come from separate instances made for the same position.
        Bundle args = adapter.createFragment(2).getArguments();
        assertTrue(adapter.createFragment(2) instanceof InformFragment);
        assertEquals("[{\"\":\"n2\"}]", args.getString(""));
    }

    /**
     * The fragment kept while its view is made again (as on the back stack): the tabs are built once more, not added
     * twice. Not laid out: laying out its pages parses a hidden colour.
     */
    @Test
    public void appsAndThirdTabsBuildTheirTabsAnewWithANewView() {
        FirstActivity.lanzou = rows(rows("a"), rows("b"));
        FirstActivity.inform = rows(rows("n1"));
        TwoFragment two = host(new TwoFragment(), false);
        ThreeFragment three = host(new ThreeFragment(), false);
        // Both fragments are hosted in separate activities and polled together until each has
        // built its first two tabs.
        TestSupport.waitFor(() -> two.binding.tabs.getTabCount() == 2 && three.binding.tabs.getTabCount() == 2);
        for (Fragment f : new Fragment[]{two, three}) {
            FragmentManager fm = f.getParentFragmentManager();
            // detach destroys the fragment's view while keeping the fragment itself, and attach
            // makes a new view, as when a fragment returns from the back stack.
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
        TestSupport.waitFor(() -> two.binding.tabs.getTabCount() > 0 && three.binding.tabs.getTabCount() > 0);
        // Two tabs again, not four: two lanzou rows give 2 tabs, and one inform row plus the tools
        // page also gives 2.
        assertEquals(2, two.binding.tabs.getTabCount());
        assertEquals(2, three.binding.tabs.getTabCount());
    }

    /** The list fragments the screens make with their keys come back with them when the system recreates the screen. */
    @Test
    public void listFragmentsComeBackWithTheirKeysWhenTheScreenIsRecreated() throws Exception {
        // A loopback address used only as the key that each fragment is constructed with.
        String key = "http://127.0.0.1:9/k";
        Fragment[] made = {new AppListFragment(key, 1, rows("top")), new AppList1Fragment(new ArrayList<>(List.of(key)), 2, rows("v")),
                new HcWallFragment(key), new MusicOneFragment(key), new MusicTwoFragment(key), new WallFragment(key, true),
                new StickerFragment(key), new VxatAppFragment(key), new HlxAppFragment(key), new HlxSqAppFragment(key), new SniffWebFragment(key)};
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentTransaction t = c.get().getSupportFragmentManager().beginTransaction();
        // The tags f0 to f10 let each fragment be found again in the recreated activity.
        for (int i = 0; i < made.length; i++) t.add(made[i], "f" + i);
        t.commitNow();
        // recreate destroys the activity and builds a new one, whose fragment manager rebuilds
        // every fragment from saved state; assertNotSame confirms each one is a new instance.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> keys = List.of("str", "string", "position", "app_top", "hosts", "v", "folderId", "is", "category");
        for (int i = 0; i < made.length; i++) {
            Fragment back = c.get().getSupportFragmentManager().findFragmentByTag("f" + i);
            assertNotSame(made[i], back);
            // getDeclaredFields covers only the fragment's own class, and only fields named in
            // keys are compared by equals, so other fields may differ without failing.
            for (Field field : made[i].getClass().getDeclaredFields()) {
                if (!keys.contains(field.getName())) continue;
                field.setAccessible(true);
                // The message names the restored fragment and field, so a failure shows which key
                // was lost.
                assertEquals(back + "." + field.getName(), field.get(made[i]), field.get(back));
            }
        }
    }

    /** Its rows can't be bound (hidden colours, ToolAdapter:39), so the grid is checked unlaid and unclicked. */
    @Test
    public void toolGridHoldsTheTenTools() {
        ToolFragment tools = host(new ToolFragment(), false);
        // The tool grid's adapter is expected to report 10 items even without layout.
        assertEquals(10, tools.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void noticeListRowsOpenTheirLinks() {
        InformFragment inform = new InformFragment();
        Bundle args = new Bundle();
        // Two JSON rows: the first holds "", the second a URL; the URL is expected as row 1's name
        // text.
        args.putString("", "[{\"\":\"\"},{\"\":\"https://notice.test/2\"}]");
        inform.setArguments(args);
        host(inform, true);
        RecyclerView rv = inform.binding.rv;
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("https://notice.test/2", ((TextView) rv.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // Row 0 is expected to open BrowserActivity, and row 1 an intent whose data is its URL.
        assertOpens(rv.getChildAt(0), BrowserActivity.class, null);
        assertOpens(rv.getChildAt(1), null, "https://notice.test/2");
    }
}
