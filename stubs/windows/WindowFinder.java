// Stand-in for the Ralderel SDK's window finder (vendor code, not served by any registry).
package windows;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the visible windows of the app (the activity's and its dialogs and pop-ups), bottom
 * first, through the platform's window list; the activity's own window when that list cannot
 * be read.
 */
public final class WindowFinder {

    private WindowFinder() {
    }

    public static List<OverlayWindow> findWindows(Activity activity) {
        List<OverlayWindow> windows = new ArrayList<>();
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            Field paramsField = globalClass.getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            List<?> views = (List<?>) viewsField.get(global);
            List<?> params = (List<?>) paramsField.get(global);
            for (int i = 0; i < views.size() && i < params.size(); i++) {
                View view = (View) views.get(i);
                if (view.getVisibility() == View.VISIBLE && view.isShown()) {
                    windows.add(new OverlayWindow(view, (WindowManager.LayoutParams) params.get(i)));
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            windows.clear();
        }
        if (windows.isEmpty()) {
            windows.add(new OverlayWindow(activity.getWindow().getDecorView(), activity.getWindow().getAttributes()));
        }
        return windows;
    }
}
