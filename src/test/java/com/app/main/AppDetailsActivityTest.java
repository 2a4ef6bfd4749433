/*
 * Robolectric tests of AppDetailsActivity. Each test registers a source map in the static
 * FirstActivity.lanzou, starts the activity with a JSON list extra and drains the main looper. It
 * then checks bound views, started intents and the latest dialog. tearDown clears the static lists
 * so one test's sources never reach the next.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Every extra of the page reads under the hidden key "", so one extra holds the list the page parses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AppDetailsActivityTest {
    /**
     * Two entries, so the hot list shows two rows.
     */
    private static final String LIST = "[{\"\":\"a\"},{\"\":\"b\"}]";

    @After
    public void tearDown() {
        // lanzou and config are static and outlive each activity; without clearing, earlier
        // registrations would change later tests.
        FirstActivity.lanzou.clear();
        FirstActivity.config.clear();
    }

    private static AppDetailsActivity open(String sourceMark) {
        return open(sourceMark, LIST);
    }

    private static AppDetailsActivity open(String sourceMark, String list) {
        // The source is appended before the activity starts so setup sees it. idle() then runs
        // work posted during setup, so the views hold the loaded data.
        HashMap<String, Object> source = new HashMap<>();
        source.put("", sourceMark);
        FirstActivity.lanzou.add(source);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", list);
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog clickDownload(AppDetailsActivity activity) {
        // idle() lets the click's posted work show the dialog before the latest one is fetched.
        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsItsExtrasAndAHotListThatReopensDetails() {
        AppDetailsActivity activity = open("plain");
        assertEquals(LIST, activity.binding.name.getText().toString());
        assertEquals(LIST, activity.binding.content.getText().toString());
        assertEquals(LIST, activity.binding.size.getText().toString());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // Clicking the second hot row must start another details screen for that entry.
        activity.binding.rv.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The reopened screen reads the list JSON, the last extra under "": its name and hot list show it.
        AppDetailsActivity reopened = Robolectric.buildActivity(AppDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LIST, reopened.binding.name.getText().toString());
        assertEquals(2, reopened.binding.rv.getAdapter().getItemCount());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotListTakesEachEntryOnceAtMostFiveAndHidesWhenThereAreNone() throws Exception {
        // listmap is private, so reflection reads the rows the hot list was built from.
        Field rows = AppDetailsActivity.class.getDeclaredField("listmap");
        rows.setAccessible(true);
        String three = "[{\"\":\"a\"},{\"\":\"b\"},{\"\":\"c\"}]";
        String seven = "[{\"\":\"a\"},{\"\":\"b\"},{\"\":\"c\"},{\"\":\"d\"},{\"\":\"e\"},{\"\":\"f\"},{\"\":\"g\"}]";
        // Ten rounds of both lists make a selection that varies between opens show a repeated or
        // extra entry.
        for (int round = 0; round < 10; round++) {
            for (String list : new String[]{three, seven}) {
                Set<Object> names = new HashSet<>();
                for (HashMap<?, ?> row : (List<HashMap<?, ?>>) rows.get(open("plain", list))) names.add(row.get(""));
                // Counting distinct names catches duplicates, since the set would shrink. Three
                // entries all appear, while seven are capped at five. The == compare works because
                // list is the same array element.
                assertEquals(list == three ? 3 : 5, names.size());
            }
        }
        // An empty list hides the hot section and leaves its adapter with no rows.
        AppDetailsActivity empty = open("plain", "[]");
        assertEquals(View.GONE, empty.binding.hot.getVisibility());
        assertEquals(0, empty.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void downloadDialogOpensTheLinkOutsideOrClosesTheLoaderWhenThePageFails() {
        AppDetailsActivity activity = open("plain");
        // The labels are hidden, so the dialog lays its buttons out empty; the clicks still reach them.
        AlertDialog dialog = clickDownload(activity);
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and starts an outside view of the link, whose data
        // is the list text.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LIST, shadowOf(activity).getNextStartedActivity().getData().toString());

        dialog = clickDownload(activity);
        Button inApp = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        inApp.performClick();
        assertFalse(dialog.isShowing());
        // The positive button swaps the download dialog for the shared loading dialog.
        assertTrue(util.AppUtils.loadingDialog.isShowing());
        // The page address is the same hidden-key extra, not a URL: the request fails and the loader closes.
        TestSupport.waitFor(() -> !util.AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void lockedSourceSendsToTheTaskUntilItsCodeIsIn() {
        FirstActivity.config.put("", "c0de");
        // With a code in config and this source mark, download goes to TaskActivity instead of
        // showing a dialog.
        AppDetailsActivity activity = open("");
        activity.binding.download.performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        task.binding.searchEdit.setText("c0de");
        // Entering the configured code and pressing the button finishes the task and writes the
        // file the test checks for.
        task.binding.button1.performClick();
        assertTrue(task.isFinishing());
        assertTrue(new File(task.getFilesDir() + "c0de").isFile());

        // Once that file exists, download shows its dialog and starts nothing.
        assertTrue(clickDownload(activity).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
