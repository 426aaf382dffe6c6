/*
 * Maps the huge virtual position range of an endless pager back onto the real pages with a modulo.
 */
package ca.com.melvono.celero.newbase.adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages repeat without end: with more than one real page it reports a very
 * large count and every position maps back onto a real page (position % real count). Pagers and
 * indicators read getRealCount for the number of distinct pages.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // Example: 3 real pages report Integer.MAX_VALUE, while 0 or 1 page is reported as is, so
        // a single page does not repeat.
        return realCount <= 1 ? realCount : Integer.MAX_VALUE;
    }

    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // Example: position 7 with 3 real pages gives 1. Zero pages return 0 instead of dividing
        // by zero.
        return realCount == 0 ? 0 : position % realCount;
    }
}
