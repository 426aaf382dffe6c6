package ca.com.melvono.celero.pbc.preLogin;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.UnitConverterClass;

/**
 * Row of dots that indicates the selected page of a ViewPager.
 */
public class WidgetsViewPagerIndicatorView
        extends LinearLayout {

    //region Variables
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private LinearLayout mRootView;

    // Number of dots to draw.
    private int mCount = 0;
    // Position of the item that has been selected.
    private int mSelectedPosition = 0;
    private int dotsPadding = 0;

    private ViewPager.OnPageChangeListener mListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    private Context context;

    /**
     * When false, page 0 has no dot, the indicator is hidden on it, and later pages map to dot
     * position minus one.
     */
    private boolean shouldShowFirst = true;
    //endregion

    //region Initializers
    public WidgetsViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public WidgetsViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetsViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Initialization
     */
    private void init(Context context) {
        this.context = context;
        // inflate layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = (LinearLayout) inflater.inflate(R.layout.item_widgets_pager_indicator, this, true);
        // calculate dot padding
        dotsPadding = UnitConverterClass.convertDpToPx(Float.parseFloat("2.5"), context);
    }
    //endregion



    //region Supporting Methods

    private void updateDots(Resources res) {
        // Highlight the dot of the selected page
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectedPosition) {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator_selected));
            } else {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator));
            }
        }
    }

    /**
     * Rebuild the dots to reflect the adapter's page count and the selected position.
     */
    private void updateLayout() {
        // Guard against mViewPager not being assigned
        if (mViewPager == null) return;
        // cache resource
        final Resources res = context.getResources();
        // number of dots

            if(shouldShowFirst){
                // A missing adapter yields zero dots rather than failing.
                mCount = mAdapter != null ? mAdapter.getCount() : 0;
            }else{
                // Example: 4 pages with the first excluded gives 3 dots, for pages 1 to 3.
                mCount = mAdapter != null ? mAdapter.getCount() - 1 : 0;
            }



        // Create a dot for each page.

        mRootView.removeAllViews();
        // Dots are rebuilt from scratch, so child index i always matches dot i in updateDots.
        for (int i = 0; i < mCount; i++) {
            ImageView icon = new ImageView(context);
            icon.setPadding(dotsPadding, 0, dotsPadding, 0);
            icon.setImageDrawable(res.getDrawable(i == mSelectedPosition ? R.drawable.widget_pager_indicator_selected : R.drawable.widget_pager_indicator));
            mRootView.addView(icon, i);
        }

        //Check if indicator view must be visible
        if(!shouldShowFirst && mSelectedPosition == 0) {
            mRootView.setVisibility(View.INVISIBLE);
        }else {
            mRootView.setVisibility(View.VISIBLE);
        }

        // Set up a listener to maintain dot selection as ViewPager selection changes.
        //region setOnPageChangeListener
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                if(mListener != null) {
                    // The outside listener always receives the raw pager position, before any
                    // shift for the hidden first page.
                    mListener.onPageSelected(position);
                }
                if(shouldShowFirst){
                    mSelectedPosition = position;
                }else{
                    if(position < 1) {
                        mSelectedPosition = position;
                        mRootView.setVisibility(View.INVISIBLE);
                        // Returns before updateDots, because page 0 has no dot to highlight.
                        return;
                    } else {
                        // Example: pager page 2 highlights dot 1 when the first page is excluded.
                        mSelectedPosition = position - 1;
                    }
                }
                mRootView.setVisibility(View.VISIBLE);


                updateDots(res);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if(mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        //endregion
    }
    //endregion

    //region Interface Methods
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Update the selected position and rebuild the dots.
     *
     * @param position position to set
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        updateLayout();
    }

    /**
     * Set ViewPager to track selected page. The pager's adapter is read here to get the
     * page count. Call {@link #setSelectedPosition(int)} to update position on items
     *
     * @param pager The ViewPager to track.
     */
    public void setViewPager(ViewPager pager) {
        // Must be called after the pager has its adapter, because the page count is read from it
        // only here.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = pager;
        // Set adapter to local variable so we can get proper page count
        mAdapter = mViewPager.getAdapter();
        updateLayout();
    }
    //endregion

    //region Setters / Getters / Flags / Enums
    public void setShouldShowFirst(boolean  flag) {
        // Only takes effect on the next updateLayout, so set it before setViewPager or
        // setSelectedPosition.
        shouldShowFirst = flag;
    }
    //endregion
}
