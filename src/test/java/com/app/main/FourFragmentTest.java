/*
 * Tests FourFragment, hosted through MainTabsTest.host and fed from the static
 * FirstActivity.config and FirstActivity.fourItem, which tearDown sets back to empty. Each test
 * fills those statics first, builds the row entries with MainTabsTest.rows and hosts the fragment.
 * It then clicks the fragment's bound views and checks the title and row texts, the intents
 * recorded on the application shadow, the shared text and how the cache is cleared.
 */
package com.app.main;

import static com.app.main.MainTabsTest.host;
import static com.app.main.MainTabsTest.rows;
import static com.app.main.MainTabsTest.sharedText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.music.fragment.FourFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import util.AppUtils;

/** The fourth tab, put in an activity as MainActivity's pager puts it; its rows come from FirstActivity.fourItem. */
@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FirstActivity.config = new HashMap<>();
        FirstActivity.fourItem = new ArrayList<>();
    }

    @Test
    public void rowsFollowTheConfigEntries() {
        FirstActivity.config.put("", "Me");
        // Only two entries, so rows three and four must be GONE.
        FirstActivity.fourItem = rows("One", "Two");
        FourFragment four = host(new FourFragment(), true);
        assertEquals("Me", four.binding.title.getText().toString());
        assertEquals("One", four.binding.itemOne.getText().toString());
        assertEquals("Two", four.binding.itemTwo.getText().toString());
        assertEquals(View.GONE, four.binding.itemThree.getVisibility());
        assertEquals(View.GONE, four.binding.itemFour.getVisibility());
    }

    @Test
    public void eachRowOpensItsEntry() {
        FirstActivity.fourItem = rows("", "https://four.test/2", "", "https://four.test/4");
        FourFragment four = host(new FourFragment(), true);
        View[] items = {four.binding.itemOne, four.binding.itemTwo, four.binding.itemThree, four.binding.itemFour};
        for (int i = 0; i < 4; i++) {
            items[i].performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (i % 2 == 0) assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
            else assertEquals(Uri.parse("https://four.test/" + (i + 1)), next.getData());
        }
        // From here the shadow resolves each started intent and throws ActivityNotFoundException
        // when nothing handles it; the click below must still complete and record no start.
        shadowOf(app).checkActivities(true);
        four.binding.itemTwo.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareTheConfigTextAndTheApp() {
        FirstActivity.config.put("", " is here");
        FourFragment four = host(new FourFragment(), true);
        four.binding.iconCard.performClick();
        // The icon shares the config text on its own, while the share button below puts the app
        // name in front of it.
        assertEquals(" is here", sharedText(shadowOf(app).getNextStartedActivity()));
        four.binding.share.performClick();
        assertEquals(app.getString(R.string.app_name) + " is here", sharedText(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void clearEmptiesTheCacheAndToastsTheFreedSize() throws Exception {
        FourFragment four = host(new FourFragment(), true);
        File dir = new File(app.getCacheDir(), "img");
        dir.mkdirs();
        Files.write(new File(dir, "a.bin").toPath(), new byte[1500]);
        // 1500 bytes inside a subdirectory plus 548 at the top make 2048, so the toast's size is
        // right only if nested files are counted.
        Files.write(new File(app.getCacheDir(), "b.bin").toPath(), new byte[548]);
        ShadowToast.reset();
        four.binding.clear.performClick();
        // The loading dialog shows as soon as the button is clicked and must be gone by the time
        // the toast appears.
        assertTrue(AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(AppUtils.formatSize(2048)));
        assertFalse(AppUtils.loadingDialog.isShowing());
        // The cache directory must end empty, the img subdirectory included.
        assertEquals(0, app.getCacheDir().list().length);
    }
}
