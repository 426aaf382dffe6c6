/*
 * A right-to-left-aware ViewPager that sizes its height to its first child instead of filling the
 * space it is offered.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.booking.rtlviewpager.RtlViewPager;

public class WrapContentRtlViewPager extends RtlViewPager {

    public WrapContentRtlViewPager(Context context) {
        super(context);
    }

    public WrapContentRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * EXACTLY keeps the given size; otherwise the child's height is used, capped by AT_MOST.
     * Example: AT_MOST 800 with a 300 child gives 300, and with a 1000 child gives 800.
     */
    private int measureHeight(int measureSpec, View view) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = view != null ? view.getMeasuredHeight() : 0;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Child 0 is the first attached page view, not necessarily the one on screen.
        View view = getChildAt(0);
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
    }
}
