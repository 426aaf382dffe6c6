/*
 * Makes a ViewPager look endless when its adapter is an InfinitePagerAdapter: a requested page is
 * moved to an offset of getRealCount() * 100 inside the adapter's range, and the current page is
 * reported back modulo getRealCount(). For example, with a real count of 4 and an adapter count
 * above 2, setCurrentItem(2) lands on raw page 402, and getCurrentItem() then returns 2. With any
 * other adapter, or an empty one, positions pass through unchanged. The position methods call
 * getAdapter() directly, so an adapter must be set before they are used.
 */
package ca.com.melvono.celero.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.newbase.adapter.InfinitePagerAdapter;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns zero for an empty or non-infinite adapter, which leaves positions as given.
     */
    private int getOffsetAmount() {
        if (getAdapter().getCount() == 0) {
            return 0;
        } else if (getAdapter() instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infAdapter = (InfinitePagerAdapter) getAdapter();
            return infAdapter.getRealCount() * 100;
        } else {
            return 0;
        }
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }
        int position = super.getCurrentItem();
        if (getAdapter() instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infAdapter = (InfinitePagerAdapter) getAdapter();
            return position % infAdapter.getRealCount();
        } else {
            return super.getCurrentItem();
        }
    }

    /**
     * Setting a non-null adapter jumps straight to logical page 0, which is the offset start,
     * without animation.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            setCurrentItem(0);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }

        int realCount = getAdapter().getCount();
        // Wraps the request by the adapter's count before adding the offset; a count of 0 is
        // handled above, so the modulo never divides by zero.
        item = item % realCount;
        super.setCurrentItem(getOffsetAmount() + item, smoothScroll);
    }
}
