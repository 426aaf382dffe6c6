// Stand-in for the Ralderel SDK's hit test contract (vendor code, not served by any registry).
package ui;

import android.view.View;

public interface HitTester {

    /**
     * Whether the screen point lies on the area this tester covers in the given window root.
     */
    boolean isInside(View root, int x, int y);
}
