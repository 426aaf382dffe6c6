/*
 * Entry point that creates a new ScreenshotCapturer on each call and passes the request to it
 * unchanged.
 */
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.ValueCallback

import overlay.OverlayContainer

class ScreenshotFacade {
    fun capture(overlay: OverlayContainer, activity: Activity, captureDoneCallback: ValueCallback<Bitmap?>) {
        ScreenshotCapturer().capture(overlay, activity, captureDoneCallback)
    }
}
