/*
 * Reports taps on the current activity to a CobrowsingCapturable as start and end touch events.
 * attach registers with ActivityMonitor. After a 100 ms delay and a hop to the UI thread, it adds
 * a 1x1 window that watches touches outside itself without consuming them. onTouch scales each
 * position and, unless the hit tester places it inside the overlay, sends a start event and an end
 * event 50 ms later. The activity and touchDummyView fields are guarded by this object's lock.
 */
package com.ralderel.sdk.module.cobrowsing.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.support.ActivityMonitor;
import app.support.ActivityListener;
import app.support.Logger;

import telemetry.TouchEvent;
import telemetry.TouchType;
import ui.HitTester;

public class TouchInterceptor implements View.OnTouchListener, ActivityListener {
    private static final String TAG = "e";

    private CobrowsingCapturable capturable;
    private final HitTester hitTester;

    private Activity activity;

    private LinearLayout touchDummyView;

    TouchInterceptor(CobrowsingCapturable dataAccessor, HitTester hitTester) {
        this.capturable = dataAccessor;
        this.hitTester = hitTester;
    }

    @SuppressLint("ClickableViewAccessibility")
    private synchronized void scheduleAttach() {
        if (activity == null || touchDummyView != null) {
            return;
        }
        // new Handler() posts to the calling thread's looper; attachTouchView checks the state
        // again when the delayed work finally runs.
        new Handler().postDelayed(this::attachOnUiThread, 100L);
    }

    private boolean isInsideOverlay(int x, int y) {
        View decorView = activity.getWindow().getDecorView();
        View rootView = decorView.getRootView();
        return hitTester.isInside(rootView, x, y);
    }

    private void attachOnUiThread() {
        Activity current = activity;
        if (current == null) {
            return;
        }
        current.runOnUiThread(this::attachTouchView);
    }

    /**
     * Checks again under the lock because the activity may have changed, or a view may have been
     * attached, during the delay and the thread hop.
     */
    private void attachTouchView() {
        synchronized (this) {
            if (activity == null || touchDummyView != null) {
                return;
            }

            touchDummyView = new LinearLayout(activity);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(1, WindowManager.LayoutParams.MATCH_PARENT);
            touchDummyView.setLayoutParams(layoutParams);
            touchDummyView.setOnTouchListener(this);

            // A 1x1 window that is not touch-modal lets touches outside it pass to the app, while
            // the watch-outside flag still reports them to this listener.
            WindowManager.LayoutParams touchLayoutParams =
                    new WindowManager.LayoutParams(
                            1, 1, 1000,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            PixelFormat.TRANSPARENT);
            touchLayoutParams.gravity = Gravity.START | Gravity.TOP;
            // If adding fails, touchDummyView stays set, so scheduleAttach returns early until
            // detachTouchView clears it.
            try {
                activity.getWindowManager().addView(touchDummyView, touchLayoutParams);
            } catch (WindowManager.BadTokenException | IllegalStateException e) {
                Logger.logErrorWithThrowable(TAG, "Could not attach touchDummyView to activity.", e);
            }
        }
    }

    private void sendTouchEnd(int x, int y) {
        TouchEvent touchEnd = new TouchEvent(TouchType.TOUCH_END, x, y);
        capturable.onTouch(touchEnd);
    }

    private synchronized void detachTouchView() {
        if (touchDummyView == null) {
            return;
        }
        // The view is removed through the window manager of the activity it was created with,
        // which may differ from the current activity field.
        if (touchDummyView.getContext() instanceof Activity) {
            try {
                WindowManager windowManager = ((Activity) touchDummyView.getContext()).getWindowManager();
                windowManager.removeView(touchDummyView);
            } catch (WindowManager.BadTokenException | IllegalStateException | IllegalArgumentException e) {
                Logger.logErrorWithThrowable(TAG, "Could not detach touchDummyView from activity.", e);
            }
        }
        touchDummyView = null;
    }

    @Override
    public synchronized void onActivityReady(Activity activity) {
        // A null activity still removes an existing view but keeps the previous activity and
        // schedules nothing.
        if (activity != this.activity) {
            detachTouchView();
        }
        if (activity == null) {
            // invalid activity, let's wait for the next valid
            return;
        }
        this.activity = activity;
        scheduleAttach();
    }

    @SuppressLint("ClickableViewAccessibility")
    synchronized void attach() {
        if (touchDummyView != null) {
            return;
        }
        ActivityMonitor activityMonitor = ActivityMonitor.getInstance();
        // Removing the listener first keeps it from being registered twice when attach runs again.
        activityMonitor.removeActivityListener(this);
        activityMonitor.addActivityListener(this);
        activity = activityMonitor.getCurrentActivity();
        scheduleAttach();
    }

    @SuppressLint("ClickableViewAccessibility")
    synchronized void detach() {
        ActivityMonitor.getInstance().removeActivityListener(this);
        detachTouchView();
        touchDummyView = null;
        activity = null;
    }

    /**
     * we will always return false to prevent the event from being consumed
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (activity == null) {
            return false;
        }
        // Scaled coordinates go to the capturable and raw ones go to the hit test; with a scale of
        // 0.5, a touch at x = 300 is reported at 150.
        float scale = capturable.getScale();
        int xPos = (int) (event.getX() * scale);
        int yPos = (int) (event.getY() * scale);
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (!isInsideOverlay(x, y)) {
            TouchEvent touchStart = new TouchEvent(TouchType.TOUCH_START, xPos, yPos);
            capturable.onTouch(touchStart);
            // Each received event becomes a full tap: the end event follows at the same scaled
            // spot 50 ms later.
            new Handler().postDelayed(() -> sendTouchEnd(xPos, yPos), 50L);
        }
        // return false to prevent the event from being consumed
        return false;
    }

}
