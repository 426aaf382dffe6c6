/*
 * Keeps a per-screen count of outstanding requests and a running total, both guarded by the
 * instance's monitor, and notifies a registered listener when the total falls to zero. Callers
 * pair increment and decrement with the same screen class, and a null class is counted under the
 * empty-string key. isIdleNow reads only the total. The listener is captured under the lock but
 * called after the lock is released.
 */
package ca.com.melvono.celero;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the requests the screens have in flight, so instrumentation can wait until the app is
 * idle. Screens call increment before a request and decrement when its answer arrives; the count
 * of each screen never drops below zero.
 */
public class UriIdlingResource {

    public interface IdleListener {
        void onTransitionToIdle();
    }

    /**
     * Created lazily in the synchronized getter, so every caller shares this one instance.
     */
    private static UriIdlingResource uriIdlingResource;

    /**
     * Holds only screens with a positive count, because an entry is removed when its count would
     * reach zero; pending always equals the sum of the values.
     */
    private final Map<String, Integer> pendingByScreen = new HashMap<>();
    private int pending;
    private IdleListener idleListener;

    public static synchronized UriIdlingResource getUriIdlingResource() {
        if (uriIdlingResource == null) {
            uriIdlingResource = new UriIdlingResource();
        }
        return uriIdlingResource;
    }

    public String getName() {
        return UriIdlingResource.class.getName();
    }

    public synchronized void increment(Class<?> screen) {
        String key = screen == null ? "" : screen.getName();
        Integer count = pendingByScreen.get(key);
        pendingByScreen.put(key, count == null ? 1 : count + 1);
        pending++;
    }

    public void decrement(Class<?> screen) {
        IdleListener listener = null;
        synchronized (this) {
            String key = screen == null ? "" : screen.getName();
            Integer count = pendingByScreen.get(key);
            // A decrement with no matching increment is ignored, so neither the screen's count nor
            // the total can go negative.
            if (count == null || count == 0) {
                return;
            }
            if (count == 1) {
                pendingByScreen.remove(key);
            } else {
                pendingByScreen.put(key, count - 1);
            }
            pending--;
            // Only the step that brings the total to zero captures the listener. For example, with
            // two pending requests, two decrements fire it once, on the second.
            if (pending == 0) {
                listener = idleListener;
            }
        }
        // Called outside the synchronized block, so the callback runs without this resource's lock
        // and other threads can still increment or decrement meanwhile.
        if (listener != null) {
            listener.onTransitionToIdle();
        }
    }

    public synchronized boolean isIdleNow() {
        return pending == 0;
    }

    public synchronized void setIdleListener(IdleListener idleListener) {
        this.idleListener = idleListener;
    }
}
