/*
 * Animates one expansion fraction from its current value toward 0 or 1, and scales the layout's
 * measured size by it in onMeasure. The children are measured at full size while the visible box
 * grows or shrinks. Every animation frame stores the fraction and requests a new layout, and the
 * view becomes GONE exactly at 0. targetIsExpanded records the last requested end state, so toggle
 * follows the latest request even while an animation is still running.
 */
package ca.com.melvono.celero.newbase.components.expandableLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A container that opens and closes its content with an animation, vertically (the default) or
 * horizontally: the content is measured at full size and only the given fraction of it is shown.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int DURATION_MILLIS = 300;

    /**
     * HORIZONTAL scales the width and any other value scales the height; setDirection lets only
     * the two constants in.
     */
    private int orientation = VERTICAL;
    /**
     * Starts at 0, so a new layout measures to zero size until expand is called.
     */
    private float expansion = 0f;
    private ValueAnimator animator;
    /**
     * The requested end state rather than the current fraction, so it flips as soon as expand or
     * collapse is called.
     */
    private boolean targetIsExpanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Orientation must be either 0 (horizontal) or 1 (vertical)");
        }
        this.orientation = orientation;
        requestLayout();
    }

    /**
     * True when the layout is open or opening.
     */
    public boolean isExpanded() {
        return targetIsExpanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    private void setExpanded(boolean expand) {
        targetIsExpanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) {
            // Cancelling the running animator lets the new one start from the fraction reached so
            // far, so reversing mid-way does not jump.
            animator.cancel();
        }
        // Already at the end value, so no animator is created.
        if (expansion == target) {
            return;
        }
        // Example: collapsing at 0.4 animates from 0.4 to 0 over the full 300 ms, not over a
        // shorter, proportional time.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MILLIS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // GONE at exactly 0 takes the view out of layout; any other fraction, however small, keeps
        // it visible.
        setVisibility(expansion == 0f ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the frame measure its children at full size first; the reported size is then
        // derived from that.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(Math.round(width * expansion), height);
        } else {
            // Example: a full height of 200 px at expansion 0.25 is reported as 50 px; Math.round
            // decides halves.
            setMeasuredDimension(width, Math.round(height * expansion));
        }
    }
}
