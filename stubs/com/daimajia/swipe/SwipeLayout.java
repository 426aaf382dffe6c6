// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe; the served
// com.daimajia.swipelayout:library:1.2.0 is built on the old support library, android.support.v4,
// which this AndroidX build lacks): a row whose surface (its last child) slides sideways to uncover
// the view added for the swiped edge; in PullOut mode that view slides in with the surface, in LayDown
// mode it stays under it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private float downX;
    private float startOffset;
    private float offset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        applyOffset();
    }

    /**
     * Sets the view uncovered by a swipe from that edge; null leaves the edge without one.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        if (child == null) {
            dragViews.remove(dragEdge);
        } else {
            dragViews.put(dragEdge, child);
        }
    }

    /**
     * Snaps the surface straight back with no animation, whereas the library's close() slides it
     * shut smoothly.
     */
    public void close() {
        offset = 0;
        applyOffset();
    }

    private View getSurfaceView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!dragViews.containsValue(child)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only the Left and Right views limit the drag; Top and Bottom views are stored but never
     * swiped to, unlike the library, which also swipes vertically.
     */
    private float clamp(float value) {
        View right = dragViews.get(DragEdge.Right);
        View left = dragViews.get(DragEdge.Left);
        float min = right != null ? -right.getWidth() : 0;
        float max = left != null ? left.getWidth() : 0;
        return Math.max(min, Math.min(max, value));
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        View right = dragViews.get(DragEdge.Right);
        if (right != null) {
            right.setTranslationX(showMode == ShowMode.PullOut ? right.getWidth() + offset : 0);
        }
        View left = dragViews.get(DragEdge.Left);
        if (left != null) {
            left.setTranslationX(showMode == ShowMode.PullOut ? offset - left.getWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startOffset = offset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(startOffset + ev.getX() - downX);
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settles open when dragged past half of the uncovered view, closed otherwise
                float limit = offset < 0 ? clamp(Float.NEGATIVE_INFINITY) : clamp(Float.POSITIVE_INFINITY);
                offset = limit != 0 && Math.abs(offset) > Math.abs(limit) / 2 ? limit : 0;
                applyOffset();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
