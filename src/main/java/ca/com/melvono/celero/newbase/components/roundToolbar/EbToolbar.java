package ca.com.melvono.celero.newbase.components.roundToolbar;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import ca.com.melvono.celero.R;

import com.google.android.material.appbar.AppBarLayout;

import moxy.MvpAppCompatActivity;

/**
 * Base toolbar for customization. Can also be a collapseable toolbar with round background.
 */
public class EbToolbar {

    private MvpAppCompatActivity activity;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private ToolbarRoundBackground imageToolbar;
    private LinearLayout editPhotoLl;
    private LinearLayout addPhotoLl;
    private LinearLayout setBackgroundPhotoLl;
    private View toolbarLayout;
    private TextView toolbarTitleTv;
    private Toolbar toolbar;
    private boolean isScrollable;
    private boolean canAddBackground;

    public EbToolbar(MvpAppCompatActivity activity, boolean isScrollable) {
        this.activity = activity;
        this.isScrollable = isScrollable;
        canAddBackground = false;
    }

    /**
     * Set behavior based on onScroll
     */
    private void setAppBarLayoutBehaviour() {
        // This behaviour sends scroll offsets to imageToolbar, so imageToolbar must be set before
        // a measure or scroll reaches it.
        AppBarLayout.Behavior appBarLayoutBehaviour = new AppBarLayout.Behavior() {

            /**
             * If the drawings are not initialized, then the point at which the background is drawn
             * will be very high(-10000) before you do an action then it calculates exactly where
             * the line is.
             */
            @Override
            public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
                // Until the drawing is ready, -10000 moves the drawn line far off screen; once
                // initialised, the real offsets are used.
                if (imageToolbar.isInitialized()) return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
                imageToolbar.setYChange(-10000);
                return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            }

            /**
             * Override flings to prevent toolbar from over fling when at the top
             */
            @Override
            public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
                // Returning true consumes every fling, so the app bar never moves because of a
                // fling.
                return true;
            }

            /**
             * Called when the child has been scrolled
             */
            @SuppressLint("RestrictedApi")
            @Override
            public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
                super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                // Only nonzero vertical movement is passed on, which avoids needless redraws.
                if (dyConsumed != 0) imageToolbar.setYChange(dyConsumed);
            }

            /**
             * Starts a new nested scroll where a descendant of this AppBarLayout
             * initiates a nested scroll via a call to {@link CoordinatorLayout#startNestedScroll(int, int)}
             */
            @Override
            public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
                // Vertical scrolls are always accepted, even when the superclass would refuse
                // them.
                return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) || super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
            }
        };

        //Sets changes to AppBarLayout
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(appBarLayoutBehaviour);
    }

    /**
     * Set Photo Action
     */
    private void setPhotoAction() {
        // Shows either the add photo view or the edit photo view, never both, depending on whether
        // a background exists.
        if (imageToolbar.hasBackground()) {
            addPhotoLl.setVisibility(View.GONE);
            editPhotoLl.setVisibility(View.VISIBLE);
        } else {
            addPhotoLl.setVisibility(View.VISIBLE);
            editPhotoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Setup showing the top status bar
     */
    private void setupCoordinatorLayoutWindow() {
        // Only scrollable toolbars draw behind a transparent status bar.
        if (isScrollable) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Set up navigation icon
     *
     * @param navigationIconRes     icon resource, or null for none
     * @param navigationDescription content description of the navigation button
     */
    private void setupNavigationIcon(Integer navigationIconRes, String navigationDescription) {
        // Without a support action bar the icon and title margin are left as they are.
        if (activity.getSupportActionBar() == null) return;

        Drawable navigationIcon = null;

        if (navigationIconRes != null) {
            navigationIcon = activity.getResources().getDrawable(navigationIconRes);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            //Bring title to original position
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbarTitleTv.getLayoutParams();
            params.setMarginStart(activity.getResources().getDimensionPixelOffset(R.dimen.general_margin_16));
            toolbarTitleTv.setLayoutParams(params);

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A null icon removes any navigation icon that was there before.
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationContentDescription(navigationDescription);
    }

    /**
     * Attach Navigation click listener
     */
    public void attachNavigationListener(View.OnClickListener clickListener) {
        if (toolbar != null)
            toolbar.setNavigationOnClickListener(clickListener);
    }

    /**
     * Returns this instance without doing anything with its arguments.
     */
    public EbToolbar create(Integer navigationIconRes, String navigationContentDescription) {
        return this;
    }

    /**
     * @return Bitmap of background or null
     */
    public Bitmap getToolbarBackground() {
        // The cast assumes that, whenever hasBackground() is true, the drawable is a
        // BitmapDrawable.
        return (imageToolbar != null && imageToolbar.hasBackground()) ? ((BitmapDrawable) imageToolbar.getDrawable()).getBitmap() : null;
    }

    public boolean isScrollable() {
        return isScrollable;
    }

    /**
     * Resets the toolbar to its default state
     */
    public void resetToolbar(Integer navigationIconRes, String navigationContentDescription) {
        setupNavigationIcon(navigationIconRes, navigationContentDescription);
        setupCoordinatorLayoutWindow();

        // An image toolbar goes back to the -10000 state, the same as before it is drawn. A plain
        // toolbar gets the app background colour.
        if (imageToolbar != null) {
            imageToolbar.setToolbarBackground(null);
            imageToolbar.setYChange(-10000);
        } else if (toolbar != null) {
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.appBackgroundColor));
        }

        if (setBackgroundPhotoLl != null) {
            setBackgroundPhotoLl.setVisibility(View.GONE);
        }

        // Stops later setToolbarBackground calls from changing the photo actions until
        // setupAddBackground runs again.
        canAddBackground = false;

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Used to set background
     *
     * @param image Bitmap as background
     */
    public void setToolbarBackground(Bitmap image) {
        if (imageToolbar != null) {
            imageToolbar.setToolbarBackground(image);

            // The add and edit photo views only change after setupAddBackground has turned the
            // feature on.
            if (canAddBackground) {
                setPhotoAction();
            }
        }
    }

    /**
     * Sets toolbar background color
     */
    public void setToolbarBackgroundColor(Integer resourceId) {
        if (resourceId != null) {
            toolbar.setBackground(null);
            // The transparent case also removes the outline provider, so no elevation shadow is
            // drawn.
            if (resourceId != R.color.transparent) {
                // The colour is resolved from the resource id, as in the other branches.
                toolbar.setBackgroundColor(activity.getResources().getColor(resourceId));
                appBarLayout.setBackgroundColor(activity.getResources().getColor(resourceId));
            } else {
                appBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                appBarLayout.setOutlineProvider(null);
            }
        } else {
            appBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.appBackgroundColor));
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.appBackgroundColor));
        }
    }

    /**
     * Setup User To Add Background Photo
     */
    public void setupAddBackground(View.OnClickListener clickListener) {
        // Non-scrollable toolbars do not allow a background photo. setBackgroundPhotoLl must exist
        // when this is scrollable.
        if (!isScrollable) return;

        canAddBackground = true;
        setBackgroundPhotoLl.setVisibility(View.VISIBLE);
        setPhotoAction();
        setBackgroundPhotoLl.setClickable(true);
        setBackgroundPhotoLl.setOnClickListener(clickListener);
    }
}
