/*
 * Computes scale and elevation from where the page sits on screen, using its layout left edge
 * minus the pager's scroll. Pages outside a ViewPager, or pages whose pager has zero measured
 * width, are left untouched.
 */
package model;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the carousel: pages shrink with their distance from the centre of the pager
 * and the nearer page is drawn above the farther one where they overlap.
 */
public class StatusCallback implements ViewPager.PageTransformer {

    private static final float SCALE_RATE = 0.38f;

    @Override
    public void transformPage(View page, float position) {
        if (!(page.getParent() instanceof ViewPager)) {
            return;
        }
        ViewPager viewPager = (ViewPager) page.getParent();
        int pagerWidth = viewPager.getMeasuredWidth();
        if (pagerWidth == 0) {
            return;
        }
        int leftInScreen = page.getLeft() - viewPager.getScrollX();
        int centerX = leftInScreen + page.getMeasuredWidth() / 2;
        // Offset of the page centre from the pager centre as a fraction of the width, times 0.38.
        // With a width of 1000 and a page centre at 750, offsetRate is 0.095 and the page scales
        // to 0.905.
        float offsetRate = (float) (centerX - pagerWidth / 2) * SCALE_RATE / pagerWidth;
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            ViewCompat.setElevation(page, scaleFactor);
        }
    }
}
