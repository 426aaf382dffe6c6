// Stand-in for the Ralderel SDK's activity tracker reset hook (vendor code, not served by any registry).
package app.support;

public final class ActivityTracker {

    private ActivityTracker() {
    }

    /**
     * Forgets the activity monitor, so the next getInstance follows the then current application.
     */
    public static void reset() {
        ActivityMonitor.reset();
    }
}
