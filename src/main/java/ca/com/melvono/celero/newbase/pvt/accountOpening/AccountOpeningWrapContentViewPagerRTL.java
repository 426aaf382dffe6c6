/*
 * Provides a ViewPager with right-to-left support whose height follows the page currently shown.
 * Each page selection requests a new layout. onMeasure then measures the non-decor child nearest
 * the scroll position at the pager's width with unbounded height, and uses that height as an exact
 * height for the pager.
 */
package ca.com.melvono.celero.newbase.pvt.accountOpening;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;

public class AccountOpeningWrapContentViewPagerRTL extends RtlViewPager {

    public AccountOpeningWrapContentViewPagerRTL(Context context) {
        super(context);
        initPageChangeListener();
    }

    public AccountOpeningWrapContentViewPagerRTL(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageChangeListener();
    }

    /**
     * Without this layout request, onMeasure would not run again after a page change, and the
     * previous page's height would stay.
     */
    private void initPageChangeListener() {
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Picks the page child laid out closest to the current scroll position, which is the
        // page being shown.
        View currentView = findShownPage();
        if (currentView != null) {
            // The UNSPECIFIED height spec lets the page report its full natural height.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = currentView.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns null when there are no non-decor children, in which case onMeasure keeps the height
     * spec it was given.
     */
    private View findShownPage() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // Example: with no padding, pages whose left edges are at 0, 1000 and 2000 and a
            // scrollX of 1000 give distances 1000, 0 and 1000, so the second page wins. On a tie
            // the earlier child is kept, because the comparison is strict.
            int distance = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }
}
