// Stand-in for the Ralderel SDK's extra overlay layer (vendor code, not served by any registry).
package overlaylayer;

import android.graphics.Canvas;

/**
 * Something the app draws over every co-browsing capture.
 */
public interface OverlayLayer {

    void draw(Canvas canvas);
}
