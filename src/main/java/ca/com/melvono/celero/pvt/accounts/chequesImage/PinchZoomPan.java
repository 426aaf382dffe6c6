/*
 * Zooms by scaling the view itself and pans by translating it, with both clamped. The scale stays
 * between 1 and 4, and the translation keeps the scaled view covering its unscaled bounds. The
 * scale detector sees every touch event first; onTouchEvent then tracks raw positions for dragging
 * and keeps the parent from taking the gestures while zoomed.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Cheque image that the user can zoom with two fingers and drag while zoomed. The image keeps the
 * scale type the adapter sets; zoom and pan move the whole view, never past its own edges.
 */
public class PinchZoomPan extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float zoom = MIN_ZOOM;
    private float lastX;
    private float lastY;

    public PinchZoomPan(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running zoom by the gesture's factor and clamps the result, e.g.
                // 3.5 × 1.5 = 5.25 becomes 4.
                zoom = Math.max(MIN_ZOOM, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                setScaleX(zoom);
                setScaleY(zoom);
                // Re-clamps the current translation for the new zoom; zooming out to 1 pulls it
                // back to 0.
                panBy(0, 0);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates shift as it
                // translates and scales.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // While zoomed the pager must not take the drag as a page swipe.
                getParent().requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch, which the pager must not take as a page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && zoom > MIN_ZOOM) {
                    panBy(event.getRawX() - lastX, event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        // Consumes every event so that the move events of a drag keep arriving.
        return true;
    }

    private void panBy(float dx, float dy) {
        // At zoom 2 on a 400 px wide view the image overhangs 200 px on each side, so the
        // translation stays within ±200.
        float maxX = getWidth() * (zoom - 1) / 2f;
        float maxY = getHeight() * (zoom - 1) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(getTranslationY() + dy, maxY)));
    }
}
