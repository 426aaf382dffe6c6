/*
 * Advances an endless pager by one page on the main thread at a fixed interval. A single runnable
 * posted to a handler is the only timer. Attaching, setting an adapter or an interval, and lifting
 * a finger all reschedule it, while detaching or pressing down cancels it. Because schedule always
 * removes the runnable before posting it again, at most one tick is ever pending, however often
 * these events arrive.
 */
package ca.com.melvono.celero.newbase.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.adapters.InfiniteViewPager;

/**
 * An endless pager that moves on to the next page every interval while it is shown; a touch
 * holds the rotation until the finger is lifted.
 */
public class InfiniteAutoScrollViewPager extends InfiniteViewPager {

    private static final long DEFAULT_INTERVAL_MILLIS = 5000;

    /**
     * Bound to the main looper, so every tick moves the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL_MILLIS;
    /**
     * Guards schedule so that nothing is posted while the view is off-window. It is set before
     * scheduling in onAttachedToWindow and cleared before the callbacks are removed on detach.
     */
    private boolean attached;
    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter, or with zero or one page, there is nothing to move to, but the tick
            // is still posted again below.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // Re-posting itself keeps the rotation going every interval until a touch, a detach or
            // a zero interval stops it.
            schedule();
        }
    };

    public InfiniteAutoScrollViewPager(Context context) {
        super(context);
    }

    public InfiniteAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        schedule();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // The flag is cleared first, so no later schedule call can post the tick again while the
        // view is detached.
        handler.removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A press drops the pending tick. Up or cancel then starts a full new interval, so the
        // page never jumps right after release.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(scrollNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void schedule() {
        handler.removeCallbacks(scrollNext);
        // An interval of zero or less only cancels, which turns auto-scrolling off.
        if (attached && interval > 0) {
            handler.postDelayed(scrollNext, interval);
        }
    }
}
