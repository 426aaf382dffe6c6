package ca.com.melvono.celero.newbase.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.adapter.InfinitePagerAdapter;

/**
 * <p/>
 * Widget that shows small dots with blue/white colors indicating the
 * current page of a {@link ViewPager}.
 * <p/>
 * Use {@link #setViewPager(ViewPager)}.
 */
public class GenericPagerIndicatorView extends LinearLayout {
    /**
     * mValue matches the integer read from the styled attribute in the constructors.
     */
    public enum DotsColorTypes {
        blue(0), white(1);

        private int mValue;

        DotsColorTypes(int value) {
            mValue = value;
        }

        /**
         * Unknown ids fall back to blue, so a missing or bad attribute still yields a usable
         * style.
         */
        public static DotsColorTypes fromId(int value) {
            for (DotsColorTypes v : values()) {
                if (v.mValue == value) {
                    return v;
                }
            }

            return DotsColorTypes.blue;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * Listener to track page changes.
     */
    private OnPageChangeListener mListener;
    /**
     * Listener this widget registers on the {@link ViewPager}.
     */
    private OnPageChangeListener mPageListener;
    /**
     * Cached context.
     */
    private Context context;
    /**
     * Root view of this {@link LinearLayout} component.
     */
    private LinearLayout mRootView;
    /**
     * Intern {@link ViewPager} instance used to get information about pages.
     */
    private ViewPager mViewPager;
    /**
     * {@link ViewPager} adapter instance used to get information about pages.
     */
    private PagerAdapter mAdapter;
    /**
     * Number of dots loaded at this widget.
     */
    private int mCount = 0;
    /**
     * Position of the selected dot.
     */
    private int mSelectedPosition = 0;
    private int dotsPadding = 0;
    private DotsColorTypes dotsColorTypes;
    private boolean shouldShowFirst = true;

    {
        dotsColorTypes = DotsColorTypes.blue;
    }

    public GenericPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public GenericPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenericPagerIndicatorView);
            // Reads the attribute at index 0 of the styleable, with 0 meaning blue as the default.
            // The TypedArray is never recycled.
            int colorTypes = typedArray.getInt(0, 0);

            dotsColorTypes = DotsColorTypes.fromId(colorTypes);
        }

        init(context);
    }

    public GenericPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenericPagerIndicatorView);
            int colorTypes = typedArray.getInt(0, 0);

            dotsColorTypes = DotsColorTypes.fromId(colorTypes);
        }

        init(context);
    }

    /**
     * Retrieves the position of the selected dot.
     *
     * @return Position of the selected dot.
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Registers a listener that will be called when pages change at layout
     * associated to this dots indicator.
     *
     * @param listener Listener registered
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Changes the position of the selected dot.
     *
     * @param position The position of the selected dot.
     */
    public void setSelectedPosition(int position) {
        // Rebuilds every dot; it does nothing until a ViewPager has been set.
        mSelectedPosition = position;

        updateLayout();
    }

    /**
     * Defines if the dots indicator should show also the first dot (position
     * 0). If this property is false when the index is 0, the layout will be
     * invisible to not show the first page.
     *
     * @param showFirst Defines if should show the dot at position 0.
     */
    public void setShouldShowFirst(boolean showFirst) {
        // Takes effect only on the next updateLayout, through setViewPager or setSelectedPosition.
        shouldShowFirst = showFirst;
    }

    /**
     * Defines the {@link ViewPager} view and associates its adapter with this
     * dots indicator.
     *
     * @param pager   {@link ViewPager} view.
     */
    public void setViewPager(ViewPager pager) {
        if (null != mViewPager && null != mPageListener) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = pager;
        // The adapter is read only once here; if the pager's adapter is swapped later,
        // setViewPager must be called again.
        mAdapter = pager.getAdapter();

        updateLayout();
    }

    /**
     * Initialize content view.
     *
     * @param context Context.
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = (LinearLayout) inflater.inflate(R.layout.item_widgets_pager_indicator, this, true);

        dotsPadding = context.getResources().getDimensionPixelSize(R.dimen.pagerIndicatorPadding);
    }

    /**
     * Maps a pager position to the real page index for infinite adapters.
     */
    private int getRealPosition(int position) {
        if (mAdapter instanceof InfinitePagerAdapter) {
            int realCount = ((InfinitePagerAdapter) mAdapter).getRealCount();
            return realCount > 0 ? position % realCount : position;
        }
        return position;
    }

    /**
     * Updates dots drawables to fit the actual page.
     */
    private void updateDots(Resources res) {
        // Assumes the root holds exactly mCount ImageView children, built by updateLayout.
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectedPosition) {
                switch (dotsColorTypes) {
                    case blue:
                        ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res
                                .getDrawable(R.drawable.widget_pager_indicator_selected_blue));
                        break;

                    case white:
                        ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res
                                .getDrawable(R.drawable.pager_indicator_selected_white));
                        break;
                }
            } else {
                switch (dotsColorTypes) {
                    case blue:
                        ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res
                                .getDrawable(R.drawable.widget_pager_indicator));
                        break;

                    case white:
                        ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res
                                .getDrawable(R.drawable.pager_indicator_unselected_white));
                        break;
                }
            }
        }
    }

    /**
     * Updates dots quantity. Will assume new {@link ViewPager} properties and
     * reset this component.
     */
    private void updateLayout() {
        // Each call replaces the page listener previously registered on the pager.
        if (null != mViewPager) {
            final Resources res = context.getResources();

            if (null == mAdapter) {
                mCount = 0;
            } else {
                if (shouldShowFirst) {
                    // An infinite adapter reports a large virtual count, so the real page count is
                    // used for the number of dots.
                    if (mAdapter instanceof InfinitePagerAdapter) {
                        mCount = ((InfinitePagerAdapter) mAdapter).getRealCount();
                    } else {
                        mCount = mAdapter.getCount();
                    }
                } else {
                    if (mAdapter instanceof InfinitePagerAdapter) {
                        // One dot fewer when the first page is not indicated. For example, 4 real
                        // pages gives 3 dots, and dot 0 then stands for page 1.
                        mCount = ((InfinitePagerAdapter) mAdapter).getRealCount() - 1;
                    } else {
                        mCount = mAdapter.getCount() - 1;
                    }
                }
            }

            mRootView.removeAllViews();

            for (int i = 0; i < mCount; i++) {
                ImageView dot = new ImageView(context);

                dot.setPadding(dotsPadding, 0, dotsPadding, 0);

                if (i == mSelectedPosition) {
                    switch (dotsColorTypes) {
                        case blue:
                            dot.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator_selected_blue));
                            break;

                        case white:
                            dot.setImageDrawable(res.getDrawable(R.drawable.pager_indicator_selected_white));
                            break;
                    }
                } else {
                    switch (dotsColorTypes) {
                        case blue:
                            dot.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator));
                            break;

                        case white:
                            dot.setImageDrawable(res.getDrawable(R.drawable.pager_indicator_unselected_white));
                            break;
                    }
                }

                // The index of the child must equal the dot position, because updateDots looks
                // each dot up with getChildAt.
                mRootView.addView(dot, i);
            }

            // INVISIBLE rather than GONE keeps the space the indicator takes, so the layout does
            // not shift.
            if (!shouldShowFirst && mSelectedPosition == 0) {
                mRootView.setVisibility(View.INVISIBLE);
            } else {
                mRootView.setVisibility(View.VISIBLE);
            }

            if (null != mPageListener) {
                mViewPager.removeOnPageChangeListener(mPageListener);
            }

            mPageListener = new OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    if (null != mListener) {
                        mListener.onPageScrollStateChanged(state);
                    }
                }

                @Override
                public void onPageScrolled(
                        int position, float positionOffset, int positionOffsetPixels
                ) {
                    if (null != mListener) {
                        mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (null != mListener) {
                        mListener.onPageSelected(position);
                    }

                    if (shouldShowFirst) {
                        // Uses getCurrentItem rather than position, mapped to the real page index.
                        mSelectedPosition = getRealPosition(mViewPager.getCurrentItem());
                    } else {
                        // Hide this indicator on first page if selected page is 0
                        if (getRealPosition(position) < 1) {
                            mSelectedPosition = getRealPosition(position);

                            mRootView.setVisibility(View.INVISIBLE);

                            return;
                        }

                        // Compensate the first when hidden
                        mSelectedPosition = getRealPosition(mViewPager.getCurrentItem()) - 1;
                    }

                    mRootView.setVisibility(View.VISIBLE);

                    updateDots(res);
                }
            };
            mViewPager.addOnPageChangeListener(mPageListener);
        }
    }
}
