/*
 * Tests MainActivity as the app starts it: setUp grants the permission and sets the package's
 * version name, and start fills the static FirstActivity.config with one value under a single key
 * before driving the lifecycle by hand up to resume. With one key, that value shows up in every
 * config field the activity reads, so the assertions can expect the same string everywhere. The
 * tests cover the bottom navigation, the app folder, and the notice and update sheets, read back
 * through the shown-dialog list. They also cover the double back press.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.music.fragment.FourFragment;
import com.app.music.fragment.OneFragment;
import com.app.music.fragment.ThreeFragment;
import com.app.music.fragment.TwoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import utils.PathHolder;

/**
 * MainActivity is created, started and resumed as the app starts it, with the storage permission (hidden name "")
 * granted. It is not made visible: laying out its pager binds the third tab's tool grid, whose colours are hidden
 * (ToolAdapter:39, Color.parseColor throws); without the permission the dialog's hidden Lottie asset
 * (MainActivity:362) makes Lottie throw "Unable to parse composition" on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions("");
        // The version name is set to 1.0 because the tests depend on it: a config value of 1.0
        // gives only the notice sheet, 2.0 adds an update sheet.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
    }

    @After
    public void tearDown() {
        FirstActivity.config = new HashMap<>();
    }

    /**
     * config is replaced before each start, and a null value leaves it empty; the looper is idled
     * afterwards so that dialogs posted during start are already showing.
     */
    private MainActivity start(String value) {
        FirstActivity.config = new HashMap<>();
        if (value != null) FirstActivity.config.put("", value);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<Dialog> sheets() {
        // Dialogs come back in the order they were shown, so index 0 is the first sheet.
        return ShadowDialog.getShownDialogs();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomNavigationTurnsTheFourPages() {
        MainActivity activity = start("1.0");
        FragmentStateAdapter adapter = (FragmentStateAdapter) activity.binding.viewpager.getAdapter();
        assertEquals(4, adapter.getItemCount());
        Class<?>[] pages = {OneFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class};
        int[] items = {R.id.mine, R.id.reading, R.id.book_shelf, R.id.home};
        for (int i = 0; i < 4; i++) {
            activity.binding.navigation.setSelectedItemId(items[i]);
            // The menu items run in the opposite order to the pages: items[i] selects page 3 - i,
            // so R.id.mine turns to page 3, a FourFragment.
            assertEquals(3 - i, activity.binding.viewpager.getCurrentItem());
            assertTrue(pages[3 - i].isInstance(adapter.createFragment(3 - i)));
            // The pager keeps a page's fragment and state only while it holds the page's id valid.
            assertTrue(adapter.containsItem(adapter.getItemId(3 - i)));
        }
    }

    @Test
    public void grantedStorageMakesTheAppFolder() {
        start("1.0");
        assertTrue(new File(PathHolder.getPath() + app.getString(R.string.app_name)).isDirectory());
        // Whatever dialogs the start shows must all be bottom sheets.
        for (Dialog d : sheets()) assertTrue(d instanceof BottomSheetDialog);
    }

    @Test
    public void noticeSheetShowsConfigAndOpensItsLinks() {
        start("1.0");
        assertEquals(1, sheets().size());
        Dialog notice = sheets().get(0);
        assertTrue(notice.isShowing());
        assertEquals("1.0", text(notice, R.id.title));
        assertEquals("1.0", text(notice, R.id.sub_title));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.image_card).getVisibility());
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3}) {
            assertEquals("1.0", text(notice, id));
            notice.findViewById(id).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(Uri.parse("1.0"), next.getData());
        }
        // Once the shadow resolves intents, the URL "1.0" matches no activity, and button1 must
        // still close the sheet.
        shadowOf(app).checkActivities(true);
        notice.findViewById(R.id.button1).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void updateSheetForAnotherVersion() {
        start("2.0");
        assertEquals(2, sheets().size());
        Dialog update = sheets().get(1);
        assertTrue(update.isShowing());
        assertEquals(View.GONE, update.findViewById(R.id.image_card).getVisibility());
        assertEquals("2.0", text(update, R.id.title));
        // The update sheet for a different version can be cancelled, and button2 closes it.
        assertTrue(shadowOf(update).isCancelable());
        update.findViewById(R.id.button1).performClick();
        assertEquals(Uri.parse("2.0"), shadowOf(app).getNextStartedActivity().getData());
        shadowOf(app).checkActivities(true);
        update.findViewById(R.id.button2).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void emptyConfigShowsOnlyAnUpdateSheetThatCannotBeCancelled() {
        // An empty config value shows only the update sheet, with the link button and the image
        // card hidden and cancelling turned off.
        start("");
        assertEquals(1, sheets().size());
        Dialog update = sheets().get(0);
        assertEquals(View.GONE, update.findViewById(R.id.image_card).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.button1).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
    }

    @Test
    public void backTwiceLeavesOnAnyTab() {
        // Each pass starts a fresh activity; the first back press only shows a toast, which is
        // reset beforehand so the check sees this press's toast, and the second press finishes the
        // activity.
        for (int item : new int[]{R.id.home, R.id.reading}) {
            MainActivity activity = start("1.0");
            activity.binding.navigation.setSelectedItemId(item);
            ShadowToast.reset();
            activity.onBackPressed();
            assertNotNull(ShadowToast.getLatestToast());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
