/*
 * Builds SearchAppActivity, fires the search editor action with an empty field, and checks that no
 * dialog appears and that the back button finishes the activity.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A typed keyword stops at the keyboard service, whose name is hidden (SearchAppActivity:153). */
@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {
    @Test
    public void emptyKeywordStartsNoSearchAndBackCloses() {
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        // onEditorAction with IME_ACTION_SEARCH runs the same listener as the keyboard's search
        // key.
        activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // No latest dialog means no loading dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
