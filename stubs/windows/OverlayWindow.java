// Stand-in for the Ralderel SDK's window description (vendor code, not served by any registry).
package windows;

import android.view.View;
import android.view.WindowManager;

/**
 * One window of the app: its root view, its layout parameters and its place on the screen.
 */
public class OverlayWindow {

    private final View view;
    private final WindowManager.LayoutParams layoutParams;

    public OverlayWindow(View view, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }

    public View getView() {
        return view;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public int getX() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public int getY() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
