/*
 * Fills FirstActivity's static config map and task list before building TaskActivity, then checks
 * its texts, list and link button, and that an empty or wrong code only shows toasts. Both
 * collections are static, so tearDown clears them or they would carry into the next test.
 */
package com.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

/** The unlock task: its texts, link and code all read config under the hidden key "". */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    @After
    public void tearDown() {
        FirstActivity.config.clear();
        FirstActivity.task.clear();
    }

    @Test
    public void showsTheTaskAndOpensItsLink() {
        FirstActivity.config.put("", "http://127.0.0.1/task");
        for (String name : new String[]{"one", "two"}) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("", name);
            FirstActivity.task.add(row);
        }
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/task", activity.binding.name.getText().toString());
        assertEquals("http://127.0.0.1/task", activity.binding.content.getText().toString());
        // The two rows added above give two list items.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.button.performClick();
        // The button starts an intent whose data is the configured URL.
        assertEquals("http://127.0.0.1/task", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void emptyOrWrongCodeOnlyWarns() {
        FirstActivity.config.put("", "c0de");
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        activity.binding.button1.performClick();
        // Each click shows one toast: first with the field empty, then with "nope".
        assertEquals(1, ShadowToast.shownToastCount());
        activity.binding.searchEdit.setText("nope");
        activity.binding.button1.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // No file named after the code appears at this path after the wrong entries.
        assertFalse(new File(activity.getFilesDir() + "c0de").exists());
    }
}
