/*
 * Boots one activity under Robolectric with native graphics, runs its main looper for a set time,
 * then reports what the screen ended up showing. start takes the activity class from a system
 * property and drives it through setup, catching runtime failures so that a crashed start still
 * gets dumped. print walks the decor view tree to print its visible texts. The root is then laid
 * out if it never was, drawn into a bitmap and written out as a PNG.
 */
package com.app.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the app under Robolectric from its launcher activity, or from the activity
 * named by -Dactivity=..., lets it run -Dseconds=N, prints the texts the screen shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
        // ClassCastException when the class is not an Activity; neither is caught, so a wrong name
        // fails the run before anything is printed.
        String name = System.getProperty("activity", "com.app.main.FirstActivity");
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.setup();
            // idleFor moves the paused main looper's clock forward and runs every task posted or
            // delayed within that span; without the property the span is 2 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 2)));
        } catch (RuntimeException e) {
            // A RuntimeException from a lifecycle step or a looper task is only printed, so the
            // partly started activity can still be printed and drawn below.
            System.out.println("== stopped: " + e);
        }
        Activity shown = controller.get();
        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        print(root);
        // getNextStartedActivity removes and returns the latest recorded start, so at most one
        // started activity is reported.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) System.out.println("== started: " + next.getComponent());
        DisplayMetrics metrics = shown.getResources().getDisplayMetrics();
        // A width of 0 means the decor view was never laid out; measuring it EXACTLY at the
        // display size and laying it out at (0,0) gives the drawing its real size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        // Math.max keeps both sides at least 1, because Bitmap.createBitmap rejects a zero width
        // or height.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist
        // there, FileOutputStream throws and the test fails after the texts were already printed.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints in depth-first pre-order; a GONE view hides its whole subtree, while INVISIBLE views
     * are still printed, and TextViews with empty text are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() == View.GONE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
