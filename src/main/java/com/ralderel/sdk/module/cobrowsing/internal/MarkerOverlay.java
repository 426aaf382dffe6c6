/*
 * Shows a brief pulsing, blurred highlight over the current activity to mark a point or rectangle.
 * The overlay keeps the latest activity from ActivityMonitor. It takes that activity at
 * construction, replaces it on each onActivityReady, and clears it in detach. showMarker inflates
 * a container and places a MarkerView at the marker position. It then adds the container as a
 * full-screen window that cannot be focused or touched, runs a two-second pulse and removes the
 * window when the pulse ends. The activity field is shared with the animation end listener, so
 * every access holds this object's lock.
 */
package com.ralderel.sdk.module.cobrowsing.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.ViewIds;

import app.support.ActivityListener;
import app.support.ActivityMonitor;

import marker.MarkerInfo;
import model.MarkerStyle;
import ui.WindowHelper;

public class MarkerOverlay implements ActivityListener {

    private Activity activity;

    /**
     * Takes the current activity right away so a marker can be shown before any activity callback
     * arrives, then registers for later changes.
     */
    MarkerOverlay() {
        ActivityMonitor activityMonitor = ActivityMonitor.getInstance();
        activity = activityMonitor.getCurrentActivity();
        activityMonitor.addActivityListener(this);
    }

    @Override
    public synchronized void onActivityReady(Activity activity) {
        this.activity = activity;
    }

    /**
     * Once activity is cleared, showMarker draws nothing, and a pulse that ends afterwards skips
     * removing its window.
     */
    synchronized void detach() {
        ActivityMonitor.getInstance().removeActivityListener(this);
        this.activity = null;
    }

    synchronized void showMarker(MarkerInfo markerInfo) {
        // Without an activity there is no window manager to add to, so the marker is dropped
        // without notice.
        if (activity == null) {
            return;
        }

        // Inflated without a parent, so the container's size comes only from the window layout
        // params below.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.marker_overlay_container, null);

        // Full-screen window that takes no focus and no touches, so input keeps reaching the app
        // underneath; the translucent format lets the blurred edges show over the content.
        WindowManager.LayoutParams overlayLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                1000,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // From Android P on, WindowHelper is asked to set the short-edges cutout mode so the
        // overlay may extend into cutout areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowHelper.setLayoutFlag(overlayLayoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }

        MarkerView markerView = new MarkerView(
                relativeLayout.getContext(),
                markerInfo.isCircular(),
                markerInfo.getWidth(),
                markerInfo.getHeight(),
                markerInfo.getStyle());

        int left;
        int top;

        // Circle coordinates are centred using the padded size; for example, x = 200 and a marker
        // width of 116 px give left = 142.
        if (markerInfo.isCircular()) {
            // For circle markers, the position of the marker is the center
            left = markerInfo.getX() - markerView.getMarkerWidth() / 2;
            top = markerInfo.getY() - markerView.getMarkerHeight() / 2;
        } else {
            // For rect markers, the position of the marker is the top left corner
            left = markerInfo.getX();
            top = markerInfo.getY();
        }

        relativeLayout.addView(markerView);

        // These params were created by the RelativeLayout during addView; setting size and margins
        // before the window is added means the first layout already uses them.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) markerView.getLayoutParams();

        layoutParams.width = markerView.getMarkerWidth();
        layoutParams.height = markerView.getMarkerHeight();

        layoutParams.setMargins(left, top, 0, 0);

        // Held in a final local so the end listener removes the container from the same window
        // manager it was added to, even if activity changes in between.
        final WindowManager windowManager = activity.getWindowManager();
        windowManager.addView(relativeLayout, overlayLayoutParams);

        markerView.setScaleX(0.8f);
        markerView.setScaleY(0.8f);
        markerView.setAlpha(0.0f);
        ObjectAnimator expandAnimator = ObjectAnimator
                .ofPropertyValuesHolder(markerView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f),
                        PropertyValuesHolder.ofFloat("alpha", 0.6f))
                .setDuration(500);

        ObjectAnimator contractAnimator = ObjectAnimator
                .ofPropertyValuesHolder(markerView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f),
                        PropertyValuesHolder.ofFloat("alpha", 0.5f))
                .setDuration(500);

        ObjectAnimator expandAnimator2 = ObjectAnimator
                .ofPropertyValuesHolder(markerView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f),
                        PropertyValuesHolder.ofFloat("alpha", 0.6f))
                .setDuration(500);

        ObjectAnimator finalAnimator = ObjectAnimator
                .ofPropertyValuesHolder(markerView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f),
                        PropertyValuesHolder.ofFloat("alpha", 0.0f))
                .setDuration(500);

        // Played in order, the four 500 ms steps last 2 s. The marker grows from 0.8 to 1.2 while
        // fading in to alpha 0.6, then settles at 1.0 and alpha 0.5. It grows to 1.2 again, then
        // fades to 0 at normal size.
        AnimatorSet animations = new AnimatorSet();
        animations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                synchronized (MarkerOverlay.this) {
                    if (activity != null) {
                        windowManager.removeView(relativeLayout);
                    }
                }
            }
        });
        animations.playSequentially(expandAnimator, contractAnimator, expandAnimator2, finalAnimator);
        animations.start();
    }

    /**
     * Draws one blurred filled shape, either an oval or a rounded rectangle, in a view padded to
     * leave room for the blur.
     */
    private static class MarkerView extends View {

        private final boolean circular;

        private final int width;
        private final int height;
        private final Paint paint;
        private final RectF bounds;
        private final int blurRadius;

        public MarkerView(Context context, boolean circular, int width, int height, MarkerStyle style) {
            super(context);

            this.circular = circular;

            // A software layer is used because BlurMaskFilter is not applied under hardware
            // acceleration.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The blur room is 8 dp in pixels and is added once to each dimension; at density 2 it
            // is 16 px, so a 100 px wide marker becomes a 116 px view.
            blurRadius = (int) dpToPx(context.getResources().getDisplayMetrics());
            this.width = width + blurRadius;
            this.height = height + blurRadius;

            paint = new Paint();
            paint.setColor(style.getColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(new BlurMaskFilter(blurRadius / 2f, BlurMaskFilter.Blur.NORMAL));

            // The bounds are inset by half the blur room on each side, so the shape keeps the
            // requested size. With 16 px of room and a view width of 116, the bounds run from 8 to
            // 108, a 100 px span, and the blur spreads into the 8 px edges.
            bounds = new RectF(blurRadius / 2f, blurRadius / 2f, this.width - blurRadius / 2f, this.height - blurRadius / 2f);

            setId(ViewIds.marker_overlay);
        }

        private static float dpToPx(DisplayMetrics displayMetrics) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        }

        public int getMarkerHeight() {
            return height;
        }

        public int getMarkerWidth() {
            return width;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Circular markers use radii of half the view size, which rounds the bounds into an
            // oval; rectangles use the blur room as their corner radius.
            canvas.drawRoundRect(bounds, circular ? width / 2f : blurRadius, circular ? height / 2f : blurRadius, paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Asks for the padded marker size and lets the parent's measure spec limit it.
            widthMeasureSpec = resolveSizeAndState(width, widthMeasureSpec, 1);
            heightMeasureSpec = resolveSizeAndState(height, heightMeasureSpec, 1);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
