// Stand-in for the Ralderel SDK's keep-screen-on lock (vendor code, not served by any registry).
package app.support;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen of the activity in front on while at least one lock is held.
 */
public final class KeepScreenOnLock implements ActivityListener {

    private static KeepScreenOnLock instance;

    private int holders = 0;
    private Activity activity;

    private KeepScreenOnLock() {
    }

    public static synchronized KeepScreenOnLock getInstance() {
        if (instance == null) {
            instance = new KeepScreenOnLock();
        }
        return instance;
    }

    public synchronized void acquireLock() {
        holders++;
        if (holders == 1) {
            ActivityMonitor.getInstance().addActivityListener(this);
            apply(ActivityMonitor.getInstance().getCurrentActivity());
        }
    }

    public synchronized void releaseLock() {
        if (holders == 0) {
            return;
        }
        holders--;
        if (holders == 0) {
            ActivityMonitor.getInstance().removeActivityListener(this);
            apply(null);
        }
    }

    @Override
    public synchronized void onActivityReady(Activity activity) {
        if (holders > 0) {
            apply(activity);
        }
    }

    private void apply(Activity newActivity) {
        if (activity != null && activity != newActivity) {
            final Activity old = activity;
            old.runOnUiThread(() -> old.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        }
        activity = newActivity;
        if (newActivity != null) {
            newActivity.runOnUiThread(() -> newActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        }
    }
}
