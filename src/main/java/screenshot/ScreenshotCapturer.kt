/*
 * Forwards a capture request unchanged to ViewCaptureRenderer, which hands the callback the
 * activity's bitmap, or null when the bitmap cannot be created.
 */
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.ValueCallback

import overlay.OverlayContainer

class ScreenshotCapturer {

    fun capture(overlayContainer: OverlayContainer, activity: Activity, captureDoneCallback: ValueCallback<Bitmap?>) {
        ViewCaptureRenderer.capture(overlayContainer, activity, captureDoneCallback)
    }
}
