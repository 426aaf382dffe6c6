// Stand-in for the Ralderel SDK's capture overlay contract (vendor code, not served by any registry).
package overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.util.Set;

/**
 * What a screenshot is told while it is taken: which views are private, and each captured window.
 */
public interface OverlayContainer {

    Set<Integer> getPrivateViewsIds();

    /**
     * Covers the visible rect of a private view, which sits at position in its window.
     */
    void markPrivateArea(int[] position, Rect visibleRect, Canvas canvas);

    void onWindowCaptured(Bitmap bitmap);

    void onViewCaptured(View view, Bitmap bitmap);
}
