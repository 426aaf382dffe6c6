/*
 * A SurfaceView that sizes itself to a requested width-to-height ratio within the space its parent
 * offers. setAspectRatio stores the ratio and requests a new layout. onMeasure then keeps one
 * dimension and derives the other from the ratio. Until both ratio values are positive, the view
 * takes the full measured size. A static helper centers a preview that is taller than its parent
 * by giving it equal negative top and bottom margins.
 */
package ca.com.melvono.celero.pvt.settings.biometrics.facial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class FixedAspectSurfaceView extends SurfaceView {
    /**
     * A value of 0 means no ratio has been set.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public FixedAspectSurfaceView(Context context) {
        this(context, null);
    }

    public FixedAspectSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedAspectSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void setPreviewTopBottomMargins(int selectedPreviewHeight, SurfaceView surfaceView) {
        ViewParent parent = surfaceView.getParent();
        if (parent instanceof View) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();
            // For a 1000 px parent and a 1400 px preview, vPadding is -200, so both margins become
            // -200 and the preview overflows equally at the top and bottom. A preview that fits
            // leaves the margins unchanged.
            int vPadding = (((View) parent).getHeight() - selectedPreviewHeight) / 2;
            if (vPadding < 0) {
                params.bottomMargin = vPadding;
                params.topMargin = vPadding;
                surfaceView.setLayoutParams(params);
                surfaceView.requestLayout();
            }
        }
    }

    public float getAspectRatio() {
        // The division is done in float, so a zero height gives Infinity or NaN instead of
        // throwing. Check hasValidAspectRatio first.
        return (float) mRatioWidth / mRatioHeight;
    }

    public boolean hasValidAspectRatio() {
        return mRatioWidth > 0 && mRatioHeight > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        if (!hasValidAspectRatio()) {
            setMeasuredDimension(width, height);
        }
        else {
            // Compare actual aspect ratio to desired aspect ratio to determine
            // which dimension (width or height) is the constraining dimension.
            // A constraining dimension is a dimension that should not be
            // increased to keep the aspect ratio.
            if (width < height * mRatioHeight / mRatioWidth) {
                // For a width of 1080, a height of 1920 and a 3:4 ratio, 1920*4/3 is 2560, which
                // exceeds 1080, so the view measures 1080 by 1080*4/3 = 1440. Integer division
                // truncates the result.
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            }
            else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

    public void setAspectRatio(int width, int height) {
        // Zero is allowed and turns the ratio off, so onMeasure falls back to the full offered
        // size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // Requests a new layout so that onMeasure runs again with the new ratio.
        requestLayout();
    }

}
