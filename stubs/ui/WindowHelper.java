// Stand-in for the Ralderel SDK's window parameter helper (vendor code, not served by any registry).
package ui;

import android.os.Build;
import android.view.WindowManager;

public final class WindowHelper {

    private WindowHelper() {
    }

    /**
     * Sets the display cutout mode where the platform has one (API 28 on).
     */
    public static void setLayoutFlag(WindowManager.LayoutParams params, int cutoutMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = cutoutMode;
        }
    }
}
