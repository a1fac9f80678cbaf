/*
 * Polls a condition about every 10 ms for up to five seconds, draining the Robolectric main looper
 * between checks so callbacks posted from background work can run.
 */
package com.adivery.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Waits for background work, running what it posts to the main looper meanwhile. */
public final class Await {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Past the five-second deadline the wait fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last drain runs callbacks posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
