package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.opengl.GLSurfaceView
import android.os.Handler
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback

import app.res.ViewIds
import app.support.Logger

import java.nio.IntBuffer
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

import windows.OverlayWindow
import windows.WindowFinder
import tracing.Tracer
import overlay.OverlayContainer

/**
 * Given a set of View capture it into a Bitmap.
 *
 * For this requires an Activity by parameter owner of the Views.
 * Produces a Bitmap that holds the pixels from Windows create by Activities thru Window manager.
 */
internal object ViewCaptureRenderer {

    /**
     * Given a [Activity] to capture and an [OverlayContainer] that contains
     * the set of private views IDs inside the Activity, the method produces a
     * [Bitmap] of all the windows of the Activity.
     *
     * A [ValueCallback] is required to receive the Bitmap. It receives null when
     * the Bitmap cannot be created.
     */
    fun capture(overlayContainer: OverlayContainer, activity: Activity?, captureDoneCallback: ValueCallback<Bitmap?>) {
        if (activity == null) {
            throw IllegalArgumentException("Parameter activity cannot be null.")
        }

        val windows: List<OverlayWindow> = WindowFinder.findWindows(activity)
        val window = activity.window
        val v: View = window.decorView
        // createBitmap throws IllegalArgumentException for a zero width or height, such as a decor
        // view not yet laid out.
        val bitmap: Bitmap = try {
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        } catch (error: IllegalArgumentException) {
            // On that failure the callback gets null and no window is drawn.
            captureDoneCallback.onReceiveValue(null)
            Logger.logWarning(javaClass.simpleName, "Failed to create Bitmap", " error: " + error.message)
            return
        }

        // Windows whose view is the marker overlay are left out of the screenshot.
        val filteredOverlays = filterOverlays(windows)
        drawOverlays(overlayContainer,filteredOverlays.iterator(), bitmap, captureDoneCallback)
    }

    /**
     * Windows are drawn one after another into the same bitmap, each starting only after the
     * previous one's asynchronous work ends, so later windows paint over earlier ones. An empty
     * list delivers the blank bitmap.
     */
    private fun drawOverlays(overlay: OverlayContainer, iterator: Iterator<OverlayWindow>, bitmap: Bitmap, callback: ValueCallback<Bitmap?>) {
        if (!iterator.hasNext()) {
            callback.onReceiveValue(bitmap)
        } else {
            drawOverlayWindow(overlay, iterator.next(), bitmap,
                    ValueCallback { bitmap0 -> drawOverlays(overlay, iterator, bitmap0, callback) })
        }
    }

    /**
     * The dim is drawn before the window's view, so it darkens only the windows already drawn
     * below it.
     */
    private fun drawOverlayWindow(overlay: OverlayContainer, w: OverlayWindow, bitmap: Bitmap, callback: ValueCallback<Bitmap>) {
        val params: WindowManager.LayoutParams = w.layoutParams!!
        if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            val dimAmount: Float = w.layoutParams.dimAmount
            val dimPaint = Canvas(bitmap)
            // A dimAmount of 0.5 gives a black fill with alpha (255 * 0.5).toInt() = 127.
            dimPaint.drawARGB((255 * dimAmount).toInt(), 0, 0, 0)
        }
        val canvas = Canvas(bitmap)
        // The view is drawn at the window's offset inside the bitmap.
        canvas.translate(w.x.toFloat(), w.y.toFloat())
        w.view.draw(canvas)

        // Private areas are marked and the overlay notified only after surface contents are in, so
        // marking also covers them.
        drawUndrawableViews(w.view,canvas, ValueCallback { canvas0 ->
            drawPrivateViews(overlay, w.view, canvas0)
            overlay.onWindowCaptured(bitmap)
            overlay.onViewCaptured(w.view, bitmap)
            callback.onReceiveValue(bitmap)
        })
    }

    /**
     * Views like [SurfaceView], [GLSurfaceView] or [TextureView] are not drawn into the
     * [canvas] together with the rest of the views tree of [v]. We iterate over the
     * views tree to find such views and attach their contents to the [canvas] one by one;
     * the [callback] receives the [canvas] when all of them are done.
     */
    private fun drawUndrawableViews(v: View, canvas: Canvas, callback: ValueCallback<Canvas>) {
        // Without children there is nothing to search; the callback runs synchronously.
        if (v !is ViewGroup) {
            callback.onReceiveValue(canvas)
            return
        }

        val surfaceViews = ArrayList<View>()
        collectSurfaceViews(v, surfaceViews)

        val surfaceViewIterator: Iterator<View> = surfaceViews.iterator()
        drawViews(surfaceViewIterator, v, canvas, callback)
    }

    /**
     * Surfaces are handled strictly in sequence because a SurfaceView copy completes
     * asynchronously.
     */
    private fun drawViews(iterator: Iterator<View>, viewTree: View, canvas: Canvas, callback: ValueCallback<Canvas>) {
        if (!iterator.hasNext()) {
            callback.onReceiveValue(canvas)
        } else {
            drawSurfaceOrTexture(iterator.next(), canvas) { x ->
                drawViews(iterator, viewTree, x, callback)
            }
        }
    }

    private fun collectSurfaceViews(v: ViewGroup, views: ArrayList<View>) {
        val viewCount = v.childCount
        for (i in 0 until viewCount) {
            val view = v.getChildAt(i)
            // A surface-like view is collected and its subtree is not searched further.
            if (isSurfaceLike(view)) {
                views.add(view)
            } else if (view is ViewGroup) {
                collectSurfaceViews(view, views)
            }
        }
    }

    private fun isSurfaceLike(v: View): Boolean {
        return v is GLSurfaceView || v is SurfaceView || v is TextureView
    }

    private fun drawSurfaceOrTexture(view: View, canvas: Canvas, callback: ValueCallback<Canvas>) {
        // GL and texture contents are drawn synchronously, so the chain continues at once.
        if (view is GLSurfaceView || view is TextureView) {
            if (view is GLSurfaceView) {
                drawGlSurfaceView(view, canvas)
            } else {
                drawTextureView(view as TextureView, canvas)
            }
            callback.onReceiveValue(canvas)
        } else if (view is SurfaceView) {
            drawSurfaceViewPixels(view, canvas, callback)
        } else {
            Log.e(javaClass.simpleName, "Type doesn't match required Types: GLSurfaceView, SurfaceView, TextureView. Current Type: " +
                    view.javaClass.simpleName)
            callback.onReceiveValue(canvas)
        }
    }

    /**
     * Reads the pixels of the [view] on its GL thread and draws them onto the
     * [canvas] at the position of the view in its window.
     */
    private fun drawGlSurfaceView(view: GLSurfaceView, canvas: Canvas) {
        Tracer.log("Drawing GLSurfaceView")

        // A view not attached to a window is skipped and nothing is drawn for it.
        view.windowToken ?: return
        val viewPosition = IntArray(2)
        view.getLocationInWindow(viewPosition)

        val width = view.width
        val height = view.height
        // A view that is gone or not yet laid out has no pixels; createBitmap would throw.
        if (width <= 0 || height <= 0) return

        // One int per pixel: a 100 x 50 view needs 5000 entries.
        val array = IntArray(width * height)
        val buffer = IntBuffer.wrap(array)
        buffer.position(0)

        // The pixels are read on the GL thread while this thread waits for them
        val latch = CountDownLatch(1)
        // The event runs on the view's render thread, where its EGL context is current.
        view.queueEvent {
            val egl10 = EGLContext.getEGL() as EGL10
            egl10.eglWaitGL()
            val eGLContext = egl10.eglGetCurrentContext()
            val gl = eGLContext.gl as GL10

            gl.glFinish()
            try {
                Thread.sleep(200)
            } catch (ie: InterruptedException) {
                ie.printStackTrace()
            }

            gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer)
            latch.countDown()
        }

        try {
            // The caller blocks here until the render thread has read the pixels.
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // GL rows start at the bottom: flip them and swap the red and blue channels
        val pix = IntArray(width * height)
        var j = 0
        for (y in 0 until height step 1) {
            for (x in 0 until width step 1) {
                val colour = array[y * width + x]
                val b = colour and 0xff00ff00.toInt()
                val r = colour shl 16 and 0x00ff0000
                val g = colour shr 16 and 0x000000ff
                val newColour: Int = b or r or g
                // Row y lands in row height - 1 - y; with height 480, row 0 becomes row 479. j
                // always equals y.
                pix[width * (0 + height - j - 1) + x] = newColour
            }
            ++j
        }

        val result = Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        // With DST_ATOP, pixels already on the canvas stay on top inside the bitmap's area. The
        // surface content shows only where the canvas is transparent, as in the hole a surface
        // view leaves.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_ATOP))
        canvas.drawBitmap(result, viewPosition[0].toFloat(), viewPosition[1].toFloat(), paint)
        result.recycle()
    }

    private fun drawTextureView(view: TextureView, canvas: Canvas) {
        Tracer.log("Drawing TextureView")
        val viewPosition = IntArray(2)
        view.getLocationInWindow(viewPosition)
        // getBitmap is null when the texture's surface is unavailable; nothing is drawn then.
        val result: Bitmap? = view.bitmap
        if (result != null) {
            val paint = Paint()
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_ATOP))
            canvas.drawBitmap(result, viewPosition[0].toFloat(), viewPosition[1].toFloat(), paint)
            result.recycle()
        }
    }

    /**
     * Uses a [PixelCopy] to copy the pixels of the [view] and draws them onto the
     * [canvas] at the position of the view in its window.
     */
    private fun drawSurfaceViewPixels(view: SurfaceView, canvas: Canvas, callback: ValueCallback<Canvas>) {
        val result: Bitmap = try {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        } catch (error: IllegalArgumentException) {
            Logger.logWarning(javaClass.simpleName, "Failed to create Bitmap", " error: " + error.message)
            callback.onReceiveValue(canvas)
            return
        }
        // The copy listener runs on the main thread of the view's context.
        val handler = Handler(view.context.mainLooper)
        PixelCopy.request(view, result, PixelCopy.OnPixelCopyFinishedListener { resultCode ->
            if (resultCode == PixelCopy.SUCCESS) {
                val viewPosition = IntArray(2)
                view.getLocationInWindow(viewPosition)
                val paint = Paint()
                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_ATOP))
                canvas.drawBitmap(result, viewPosition[0].toFloat(), viewPosition[1].toFloat(), paint)
            } else {
                // A failed copy leaves that area of the canvas as it was.
                Logger.logWarning(javaClass.simpleName, "Failed to copyPixels from PixelCopy", " Result: $resultCode")
            }
            // The callback runs on success and on failure alike, so the chain of surfaces always
            // continues.
            callback.onReceiveValue(canvas)
        }, handler)
    }

    /**
     * It leaves out the [OverlayWindow] whose view is the marker overlay.
     */
    private fun filterOverlays(windows: List<OverlayWindow>): List<OverlayWindow> {
        return windows.filter { w -> w.view.id != ViewIds.marker_overlay }
    }

    /**
     * It does a recursive tree traversal in order to find the views registered by user to be
     * processed (these views are in fact private).
     */
    private fun collectPrivateViews(v: View, privateViewsIDsSet: Set<Int>, privateViews: ArrayList<View>) {
        // The root is matched only when it is not a group. A matching child group is added whole
        // and its children are not searched.
        if (v !is ViewGroup) {
            if (privateViewsIDsSet.contains(v.id)) {
                privateViews.add(v)
            }
        } else {
            val viewCount = v.childCount
            for (i in 0 until viewCount) {
                val view: View = v.getChildAt(i)
                if (privateViewsIDsSet.contains(view.id)) {
                    privateViews.add(view)
                } else if (view is ViewGroup) {
                    collectPrivateViews(view, privateViewsIDsSet, privateViews)
                }
            }
        }
    }


    /**
     * Hands the position and the visible area of each visible private view to the
     * [overlay] together with the [Canvas] of the screenshot.
     *
     * @param [overlay] container of the private views ids
     * @param [v] is the view that holds the tree with private views (the root view)
     * @param [canvas] [Canvas] to be drawn
     */
    private fun drawPrivateViews(overlay: OverlayContainer, v: View, canvas: Canvas) {
        // With no private ids there is nothing to mark.
        if (overlay.privateViewsIds.isEmpty()) {
            return
        }
        val privateViews = ArrayList<View>()
        val viewIds: Set<Int> = overlay.privateViewsIds
        collectPrivateViews(v, viewIds, privateViews)
        for (view in privateViews) {
            val viewRect = Rect()
            view.getDrawingRect(viewRect)
            // viewRect now holds the visible part in global coordinates; false means the view is
            // not visible on screen at all.
            val hasViewRect = view.getGlobalVisibleRect(viewRect)
            if (view.visibility != View.VISIBLE || !hasViewRect) {
                continue
            }
            val position = IntArray(2)
            // The position is relative to the window, while viewRect is in global coordinates.
            view.getLocationInWindow(position)
            overlay.markPrivateArea(position, viewRect, canvas)
        }
    }
}
