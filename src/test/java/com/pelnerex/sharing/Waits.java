/*
 * Test helpers that block the test thread until a condition holds, stepping Robolectric's main
 * looper so posted callbacks run. They also start both content downloads and wait for both sync
 * flags in AppPrefs.
 */
package com.pelnerex.sharing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pelnerex.sharing.util.AppPrefs;
import com.pelnerex.sharing.util.ContentSync;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper while the app's background work (HTTP, AsyncTask) finishes. */
public class Waits {
    public static void until(BooleanSupplier done) {
        // Gives up after 10 seconds of wall time with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the looper clock 10 ms to run due tasks, then sleeps so real background
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever the last step posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Downloads and stores the stand-in's categories and contents as the splash does. */
    public static void sync() {
        Context app = RuntimeEnvironment.getApplication();
        ContentSync.loadCategories(null);
        ContentSync.loadContents(null);
        until(() -> AppPrefs.isCategoriesSynced(app) && AppPrefs.isContentsSynced(app));
    }
}
