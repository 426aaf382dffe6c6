package ca.com.melvono.celero.newbase.pvt.accountOpening;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;

/**
 * Right-to-left pager whose height follows the page that is currently shown, not the tallest page.
 */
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
     * A new selection can change the wanted height, so a fresh measure pass is requested.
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
        // Picks a child by the current item index, so this relies on child order matching page
        // order.
        View currentView = getChildAt(getCurrentItem());
        if (currentView != null) {
            // The height is left unspecified so the page reports its natural height, which then
            // becomes the exact height of the pager.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = currentView.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
