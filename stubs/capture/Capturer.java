// Stand-in for the Ralderel SDK's screen capturer contract (vendor code, not served by any registry).
package capture;

import android.view.View;

import model.CaptureTile;
import overlay.Overlay;
import overlaylayer.OverlayLayer;
import support.Size;

/**
 * Captures the app's screen as image tiles for co-browsing.
 */
public interface Capturer {

    void start();

    void pause();

    void resume();

    void stop();

    CaptureState getState();

    /**
     * Blocks until tiles newer than the last ones handed out are ready.
     */
    CaptureTile[] getTiles();

    float getScale();

    Size getTargetSize();

    void limitTargetSize(Size size);

    float getLowResScale();

    float getHighResScale();

    void setResolutionScales(float low, float high);

    double getMaxFps();

    void setMaxFps(double maxFps);

    boolean isTilingEnabled();

    void setTilingEnabled(boolean enabled);

    int getTileSize();

    void setTileSize(int size);

    Overlay getOverlay();

    int getOverlayLevel();

    int getOverlayOffset();

    void setOverlayOffset(int offsetX, int offsetY);

    void setOverlayText(String overlayText);

    void setOverlayStyle(int style);

    void addOverlayLayer(OverlayLayer layer);

    void attachView(View view);
}
