// Stand-in for com.booking.rtlviewpager.RtlViewPager (RtlViewPager library, not served): the
// library mirrors the page order in right-to-left layouts; this stand-in is a plain ViewPager
// with the pages in adapter order.
package com.booking.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
