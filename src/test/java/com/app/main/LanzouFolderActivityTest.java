/*
 * Opens LanzouFolderActivity with a folder address, fills its notice text by hand, and checks that
 * the notice card opens a bottom sheet with that text, that button1 closes the sheet and that back
 * finishes the activity.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The folder page's request carries a header whose name is hidden, so OkHttp refuses it and the list stays empty. */
@RunWith(RobolectricTestRunner.class)
public class LanzouFolderActivityTest {
    @Test
    public void noticeSheetShowsTheNoticeAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouFolderActivity.class)
                .putExtra("", "http://127.0.0.1:9/folder");
        LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
        // What the page's notice would fill; its markers are hidden.
        activity.binding.content.setText("notice");
        activity.binding.contentCard.performClick();
        // The sheet is shown through the main looper, so it is idled before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("notice", ((TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
