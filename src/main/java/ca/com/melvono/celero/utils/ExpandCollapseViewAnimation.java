/*
 * Animates a section open or shut by changing the view's layout height on each frame, then leaves
 * it at wrap content. expand measures the full height first and grows from 0. collapse shrinks
 * from the current measured height and hides the view and its spacer at the end. Both tell the
 * listener right after starting, not when the animation ends.
 */
package ca.com.melvono.celero.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ca.com.melvono.celero.adapters.products.ExpandableRecyclerHeaderClick;

/**
 * Opens and closes a section of a list (its item list and the spacer under it) by animating its
 * height, and tells the listener which section changed.
 */
public class ExpandCollapseViewAnimation {

    private static final int DURATION_MILLIS = 250;

    public static void expand(final View view, final View emptyView, ExpandableRecyclerHeaderClick listener, int position) {
        // Measured at the parent's exact width with unbounded height, so the result is the full
        // height the content needs; the parent must be a View and must already be laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // The height is set to 0 before the view becomes visible, so it never shows at full size
        // for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: with a target of 300, halfway gives 150. At the end, WRAP_CONTENT lets
                // the section follow later changes to its content.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION_MILLIS);
        view.startAnimation(animation);
        if (listener != null) {
            listener.expand(position);
        }
    }

    public static void collapse(final View view, final View emptyView, ExpandableRecyclerHeaderClick listener, int position) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    // Reset to WRAP_CONTENT after hiding, so the next expand measures the view
                    // afresh.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // Example: from 300, a quarter of the way gives 300 - 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION_MILLIS);
        view.startAnimation(animation);
        if (listener != null) {
            listener.collapse(position);
        }
    }
}
