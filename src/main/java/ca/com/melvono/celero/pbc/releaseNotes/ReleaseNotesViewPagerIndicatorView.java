/*
 * Draws a row of dot indicators for a ViewPager of release-notes pages and switches a toolbar's
 * text between Skip and Done as pages change. setViewPager stores the pager, its adapter, the two
 * toolbar layouts and the release-notes adapter, then calls updateLayout. updateLayout builds one
 * ImageView dot per counted page and installs a page listener. That listener forwards events to
 * the optional outside listener, moves the selected dot through updateDots and updates the toolbar
 * text. updateLayout reads the flags from setShouldShowFirst and setAskToUpdate, so set them
 * before setViewPager or before a later setSelectedPosition call.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.ReleaseNotesSkipInterface;
import ca.com.melvono.celero.utils.UnitConverterClass;

public class ReleaseNotesViewPagerIndicatorView extends LinearLayout {

    private ViewPager mViewPager;
    /**
     * Taken from the pager in setViewPager; getCount is read from it on each updateLayout, so a
     * different adapter later set on the pager is not seen.
     */
    private PagerAdapter mAdapter;
    private LinearLayout mRootView;
    /**
     * Number of dots last built by updateLayout; updateDots walks this many children of mRootView,
     * so it must match the views actually added.
     */
    private int mCount = 0;
    /**
     * Index of the highlighted dot, which is not always the page index: when shouldShowFirst is
     * false it is the page index minus one.
     */
    private int mSelectedPosition = 0;
    private int dotsPadding = 0;
    /**
     * When false, the pager's first page gets no dot and the dot row is hidden while that page is
     * shown.
     */
    private boolean shouldShowFirst = true;
    private boolean askToUpdate = false;
    private TextView skipText;
    private Context context;
    private LinearLayout toolbarGoBackLayout;
    private LinearLayout toolbarSkipLayout;
    /**
     * Outside listener that receives all three page events forwarded by mPageChangeListener.
     */
    private ViewPager.OnPageChangeListener mListener;
    /**
     * The listener this view adds to the pager, kept so it can be removed before a new one is
     * added or the pager is swapped.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private ReleaseNotesSkipInterface releaseNotesSkipInterface;
    private ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter;
    /**
     * Codes passed to ReleaseNotesSkipInterface.onSkipInterface to tell a Skip click from a Done
     * click.
     */
    public static final int SKIP = 0x10;
    public static final int DONE = 0x8;

    /**
     * Every constructor calls this, so context, mRootView and the dot spacing are set before any
     * other method runs.
     */
    private void init(final Context context) {
        this.context = context;

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so mRootView is this view itself and
        // the dots are added to it directly.
        mRootView = (LinearLayout) inflater.inflate(R.layout.item_widgets_pager_indicator, this, true);

        float mSpacing = Float.parseFloat("2.5");
        // 2.5 dp is converted to pixels and later applied on both the left and the right of each
        // dot.
        int mDotsPadding = UnitConverterClass.convertDpToPx(mSpacing, context);
        dotsPadding = mDotsPadding;
    }

    /**
     * Does nothing until setViewPager has supplied a pager; each call clears and rebuilds all
     * dots.
     */
    private void updateLayout() {
        if (mViewPager != null) {
            final Resources res = context.getResources();

            int size = 0;

            // Example: 5 adapter pages give 5 dots when the first page is shown and 4 when it is
            // not; with no adapter the count stays 0.
            if (shouldShowFirst) {
                if (mAdapter != null) {
                    size = mAdapter.getCount();
                }
            } else {
                if (mAdapter != null) {
                    size = mAdapter.getCount() - 1;
                }
            }

            mCount = size;
            int resId;
            mRootView.removeAllViews();
            // Zero or one dot shows no row; the else branch below only sets the text to Done.
            if (mCount > 1) {
                for (int i = 0; i < mCount; i++) {
                    final ImageView iv = new ImageView(context);
                    iv.setPadding(dotsPadding, 0, dotsPadding, 0);
                    resId = (i == mSelectedPosition) ?
                            ca.com.melvono.celero.R.drawable.release_notes_pager_indicator_selected :
                            ca.com.melvono.celero.R.drawable.release_notes_pager_indicator;
                    iv.setImageDrawable(res.getDrawable(resId));
                    mRootView.addView(iv, i);
                }

                // Hides the row while the dotless first page is the selected position.
                if (shouldShowFirst || mSelectedPosition != 0) {
                    mRootView.setVisibility(VISIBLE);
                } else {
                    mRootView.setVisibility(INVISIBLE);
                }

                // Looked up in the toolbar layout passed to setViewPager, so that layout must
                // contain this text view.
                skipText = toolbarSkipLayout.findViewById(R.id.skip_done_release_notes_toolbar);
                skipText.setText(getContext().getString(R.string.toolbar_release_notes_skip));

                if ("true".equalsIgnoreCase(String.valueOf(Boolean.TRUE))) {
                    skipText.setVisibility(VISIBLE);
                } else {
                    skipText.setVisibility(GONE);
                }


                // The skip interface is read when the click happens, so setInterfaceSkip may be
                // called after this.
                skipText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseNotesSkipInterface.onSkipInterface(SKIP);
                    }
                });

                // releaseNotesViewPagerAdapter must be set here; setViewPager assigns it just
                // before calling updateLayout.
                releaseNotesViewPagerAdapter.setAskForUpdate(askToUpdate);


                // Each updateLayout call replaces the listener added by the previous one, so
                // mListener sees every event once.
                if (mPageChangeListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        if (mListener != null) {
                            mListener.onPageScrolled(i, v, i1);
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {
                        if (mListener != null) {
                            mListener.onPageSelected(i);
                        }

                        // In update mode only the back layout and the position change, then
                        // control falls through to updateDots and the Skip text is left as it was.
                        if (askToUpdate) {
                            toolbarGoBackLayout.setVisibility(INVISIBLE);
                            mSelectedPosition = i;
                        } else if (shouldShowFirst) {
                            mSelectedPosition = i;
                            mRootView.setVisibility(VISIBLE);
                            updateDots(res);

                            // Example: with 5 dots, selecting page 4 shows Done and rebinds the
                            // click to DONE; any other page restores Skip.
                            if (i == mCount - 1) {
                                toolbarGoBackLayout.setVisibility(INVISIBLE);
                                toolbarSkipLayout.setVisibility(VISIBLE);
                                skipText.setVisibility(VISIBLE);
                                skipText.setText(getContext().getString(R.string.toolbar_release_notes_done));
                                skipText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        releaseNotesSkipInterface.onSkipInterface(DONE);
                                    }
                                });
                            } else {

                                toolbarGoBackLayout.setVisibility(INVISIBLE);

                                if ("true".equalsIgnoreCase(String.valueOf(Boolean.TRUE))) {
                                    toolbarSkipLayout.setVisibility(VISIBLE);
                                } else {
                                    toolbarSkipLayout.setVisibility(GONE);
                                }
                                skipText.setText(getContext().getString(R.string.toolbar_release_notes_skip));
                                skipText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        releaseNotesSkipInterface.onSkipInterface(SKIP);
                                    }
                                });
                            }
                            return;
                        } else if (i < 1) {
                            mSelectedPosition = i;

                            mRootView.setVisibility(INVISIBLE);
                            return;
                        } else {
                            // The first page has no dot, so dots are shifted by one
                            mSelectedPosition = i - 1;
                            // Example: page 3 lights dot 2; unlike the shouldShowFirst branch,
                            // reaching the last page here does not switch the text to Done.
                            mRootView.setVisibility(VISIBLE);
                        }
                        updateDots(res);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        if (mListener != null) {
                            mListener.onPageScrollStateChanged(i);
                        }
                    }
                };
                mViewPager.addOnPageChangeListener(mPageChangeListener);

            } else {
                // A pager with one page or none has nothing to skip, so the text is Done at once
                // and no page listener is added.
                skipText = toolbarSkipLayout.findViewById(R.id.skip_done_release_notes_toolbar);
                skipText.setVisibility(VISIBLE);
                skipText.setText(getContext().getString(R.string.toolbar_release_notes_done));
                skipText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseNotesSkipInterface.onSkipInterface(DONE);
                    }
                });
            }

        }
    }

    /**
     * Resets every dot's drawable, using the selected drawable only at mSelectedPosition; a
     * position outside 0 to mCount-1 leaves all dots unselected.
     */
    private void updateDots(final Resources res) {
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectedPosition) {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(
                        res.getDrawable(R.drawable.release_notes_pager_indicator_selected));
            } else {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(
                        res.getDrawable(R.drawable.release_notes_pager_indicator));
            }
        }
    }

    /**
     * Removes this view's listener from any previous pager before switching; viewPager must be
     * non-null because its adapter is read right away.
     */
    public void setViewPager(ViewPager viewPager, LinearLayout toolbarGoBackLayout, LinearLayout toolbarSkipLayout, ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter) {
        if (this.mViewPager != null && mPageChangeListener != null) {
            this.mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        this.mViewPager = viewPager;
        this.mAdapter = viewPager.getAdapter();
        this.toolbarGoBackLayout = toolbarGoBackLayout;
        this.toolbarSkipLayout = toolbarSkipLayout;
        this.releaseNotesViewPagerAdapter = releaseNotesViewPagerAdapter;
        updateLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only stored; the internal listener reads it on each event, so it can be set before or
        // after setViewPager.
        this.mListener = listener;
    }

    /**
     * Rebuilds all dots and replaces the page listener on the pager.
     */
    public void setSelectedPosition(int position) {
        // The position is a dot index; nothing is rebuilt until a pager is set, and with fewer
        // than two dots no listener is replaced.
        this.mSelectedPosition = position;
        updateLayout();
    }

    public void setInterfaceSkip(ReleaseNotesSkipInterface skipInterface) {
        this.releaseNotesSkipInterface = skipInterface;
    }

    public void setShouldShowFirst(boolean showFirst) {
        // The page listener reads this field on each event, but the dot count only changes on the
        // next updateLayout.
        this.shouldShowFirst = showFirst;
    }

    public void setAskToUpdate(boolean askToUpdate) {
        // The page listener reads this on each event, but the adapter is told only when
        // updateLayout next runs.
        this.askToUpdate = askToUpdate;
    }

    public ReleaseNotesViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public ReleaseNotesViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReleaseNotesViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
