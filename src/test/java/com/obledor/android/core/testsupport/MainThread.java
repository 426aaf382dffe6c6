/*
 * Polls a latch while running queued main-looper tasks, because the answers that count it down are
 * posted to the main looper, which only runs when the test thread idles it.
 */
package com.obledor.android.core.testsupport;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits on the test's (main) thread for answers that Retrofit hands to the main looper, running
 * the looper meanwhile.
 */
public final class MainThread {

    private MainThread() {
    }

    public static void await(CountDownLatch latch) throws InterruptedException {
        // Gives up after 20 seconds and then fails through the assert below.
        long end = System.currentTimeMillis() + 20000;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            latch.await(10, TimeUnit.MILLISECONDS);
        }
        // One last idle runs tasks posted together with the answer before the test starts
        // asserting.
        ShadowLooper.idleMainLooper();
        assertTrue("no answer came", latch.getCount() == 0);
    }
}
