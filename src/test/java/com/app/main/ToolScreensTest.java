/*
 * Smoke tests for several small activities, each built fresh with Robolectric. NewsActivity swaps
 * two panes by the checked toggle button; BuyerWelfareActivity's load, reload and save each show
 * the static loading dialog and wait until it closes through the failure path; QqBindingActivity
 * covers an empty number and a failed lookup; three screens close from their back controls.
 * tearDown resets the static AppUtils.loadingDialog between tests.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @After
    public void tearDown() {
        util.AppUtils.loadingDialog = null;
    }

    private static void clickNavigation(Toolbar toolbar) {
        // Clicks every ImageButton child of the toolbar, which covers its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    @Test
    public void newsTogglesItsTwoPages() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // check on the toggle group fires its listener at once, so the visibilities can be read
        // without idling.
        activity.binding.toggle.check(R.id.doc_button);
        assertEquals(View.GONE, activity.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());
        activity.binding.toggle.check(R.id.app_button);
        assertEquals(View.VISIBLE, activity.binding.linear1.getVisibility());
        assertEquals(View.GONE, activity.binding.linear2.getVisibility());
    }

    @Test
    public void buyerWelfareLoadAndReloadEndInTheirFailurePath() {
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        // Creating the activity starts a load that shows the dialog.
        assertNotNull(util.AppUtils.loadingDialog);
        TestSupport.waitFor(() -> !util.AppUtils.loadingDialog.isShowing());
        // After the failed load no image has been set.
        assertNull(activity.binding.img.getDrawable());
        activity.binding.button1.performClick();
        assertTrue(util.AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> !util.AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void buyerWelfareSaveEndsInItsFailurePath() {
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        TestSupport.waitFor(() -> !util.AppUtils.loadingDialog.isShowing());
        // A 4 by 4 bitmap gives the save something to write.
        activity.binding.img.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        activity.binding.button2.performClick();
        assertTrue(util.AppUtils.loadingDialog.isShowing());
        TestSupport.waitFor(() -> !util.AppUtils.loadingDialog.isShowing());
        // The failing save shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void qqLookupWithoutNumberToasts() {
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // A null dialog means no lookup request began.
        assertNull(util.AppUtils.loadingDialog);
    }

    @Test
    public void qqLookupFailureShowsTheErrorDialog() {
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        activity.binding.textInputEditText1.setText("12345");
        activity.binding.fab.performClick();
        // Waits until a newer dialog, the error one, replaces the loading dialog as the latest
        // shown.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != util.AppUtils.loadingDialog);
        assertFalse(util.AppUtils.loadingDialog.isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The error message includes the typed number.
        assertTrue(message.getText().toString().contains("12345"));
    }

    @Test
    public void qqAaaAndWelfareBackClose() {
        QqBindingActivity qq = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
        clickNavigation(qq.binding.toolbar);
        assertTrue(qq.isFinishing());
        AaaActivity aaa = Robolectric.buildActivity(AaaActivity.class).setup().get();
        aaa.binding.back.performClick();
        assertTrue(aaa.isFinishing());
        BuyerWelfareActivity welfare = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        clickNavigation(welfare.binding.toolbar);
        assertTrue(welfare.isFinishing());
    }
}
