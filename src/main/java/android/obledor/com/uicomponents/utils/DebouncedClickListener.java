/*
 * Forwards a click to the callback only if more than 500 ms have passed since the last forwarded
 * click.
 */
package android.obledor.com.uicomponents.utils;

import android.os.SystemClock;
import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {

    /**
     * Static, so the window is shared by every instance: a click on one view suppresses clicks on
     * any other within 500 ms.
     */
    private static long lastClickTime = 0L;

    private final ClickCallback callback;
    private final int debounceIntervalMs;

    public DebouncedClickListener(ClickCallback callback) {
        this.callback = callback;
        this.debounceIntervalMs = 500;
    }

    @Override
    public void onClick(View v) {
        long elapsed = SystemClock.elapsedRealtime() - lastClickTime;
        if (elapsed > debounceIntervalMs) {
            lastClickTime = SystemClock.elapsedRealtime();
            callback.onViewClicked(v);
        }
    }

    public interface ClickCallback {
        void onViewClicked(View view);
    }
}
