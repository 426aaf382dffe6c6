/*
 * A row of dots that tracks which page of a ViewPager is selected. setViewPager takes the pager's
 * current adapter, then updateLayout builds one dot per counted page and registers a page-change
 * listener. That listener moves the highlighted dot and also forwards every event to an optional
 * external listener. When shouldShowFirst is false, the first page gets no dot and the row is
 * hidden while that page is showing. shouldShowFirst must be set before setViewPager or
 * setSelectedPosition, because only updateLayout reads it when counting dots.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner.preLogin;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.UnitConverterClass;

public class PreLoginBottomCarouselCampaignViewPagerIndicatorView extends LinearLayout {

    private Context context;
    /**
     * inflate with attachToRoot true returns the root passed in, so this field refers to the
     * indicator itself, and the dots are added as its direct children.
     */
    private LinearLayout mRootView;

    private PagerAdapter mAdapter;
    /**
     * The external listener; updateLayout's listener forwards all three callbacks to it.
     */
    private ViewPager.OnPageChangeListener mListener;
    /**
     * The listener this view registers on the pager; it is kept so it can be removed before a new
     * one is added.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private ViewPager mViewPager;

    private int mCount = 0;
    /**
     * Index of the highlighted dot, not of the pager page; the two differ by one when
     * shouldShowFirst is false.
     */
    private int mSelectedPosition = 0;
    private int dotsPadding = 0;

    private boolean shouldShowFirst = true;

    public PreLoginBottomCarouselCampaignViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public PreLoginBottomCarouselCampaignViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreLoginBottomCarouselCampaignViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = (LinearLayout) inflater.inflate(R.layout.item_pre_login_carousel_campaign_indicator, this, true);
        // Each dot gets 2.5 dp of padding on its left and right.
        dotsPadding = UnitConverterClass.convertDpToPx(Float.parseFloat("2.5"), context);
    }

    @SuppressWarnings("deprecation")
    private void updateDots(Resources res) {
        // Only swaps drawables on existing children, so the dot count set by the last updateLayout
        // must still match the number of children.
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectedPosition) {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.pre_login_carousel_campaign_indicator_selected));
            } else {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.pre_login_carousel_campaign_indicator));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void updateLayout() {
        // Does nothing until a pager has been supplied.
        if (mViewPager == null) {
            return;
        }
        Resources res = context.getResources();
        // The dot count equals the page count, minus one when the first page is excluded. For
        // example, 4 pages with shouldShowFirst false give 3 dots. A missing adapter gives 0, and
        // a negative count simply builds no dots.
        mCount = shouldShowFirst ? (mAdapter != null ? mAdapter.getCount() : 0) : (mAdapter != null ? mAdapter.getCount() - 1 : 0);
        // Clears every child, including anything the inflated layout added, before rebuilding the
        // dots.
        mRootView.removeAllViews();
        for (int i = 0; i < mCount; i++) {
            ImageView dot = new ImageView(context);
            dot.setPadding(dotsPadding, 0, dotsPadding, 0);
            dot.setImageDrawable(res.getDrawable(i == mSelectedPosition ? R.drawable.pre_login_carousel_campaign_indicator_selected :
                                                 R.drawable.pre_login_carousel_campaign_indicator));
            mRootView.addView(dot, i);
        }
        // INVISIBLE rather than GONE keeps the row's space while the excluded first page is
        // showing.
        mRootView.setVisibility(shouldShowFirst ? VISIBLE : (mSelectedPosition == 0) ? INVISIBLE : VISIBLE);
        // Each call replaces the listener added by the previous one.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The external listener is notified first, before the dots are updated.
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
                if (shouldShowFirst) {
                    mSelectedPosition = position;
                } else {
                    // With the first page excluded, page 0 hides the row and returns without
                    // redrawing. Page n highlights dot n−1, so page 2 lights dot 1.
                    if (position < 1) {
                        mSelectedPosition = position;
                        mRootView.setVisibility(INVISIBLE);
                        return;
                    } else {
                        mSelectedPosition = position - 1;
                    }
                }
                mRootView.setVisibility(VISIBLE);
                // Dots are restyled but not recreated, so a change in the adapter's count is
                // picked up only when updateLayout runs again.
                updateDots(res);
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * The listener is read when each event arrives, so it can be set before or after setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds every dot so the highlight starts at the given index; it has no effect before a
     * pager is set.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        updateLayout();
    }

    /**
     * Stores the flag only; the dots change on the next setViewPager or setSelectedPosition call.
     */
    public void setShouldShowFirst(boolean shouldShowFirst) {
        this.shouldShowFirst = shouldShowFirst;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so it no longer updates this view.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        // The adapter is read only once, here, so it must be set on the pager before this call.
        mAdapter = viewPager.getAdapter();
        updateLayout();
    }
}
