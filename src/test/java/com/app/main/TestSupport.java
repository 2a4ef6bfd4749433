package com.app.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: requests answer on OkHttp's threads and post back to the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ZERO, 5000);
    }

    /** As waitFor, also moving the main looper's clock on (work posted with a delay), failing after ten seconds. */
    public static void waitForAdvancingClock(BooleanSupplier condition) {
        waitFor(condition, Duration.ofMillis(20), 10000);
    }

    private static void waitFor(BooleanSupplier condition, Duration step, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
