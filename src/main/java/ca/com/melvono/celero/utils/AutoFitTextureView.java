/*
 * TextureView that can be held to a width:height ratio. After setAspectRatio stores a ratio,
 * onMeasure takes the space the parent offers and measures the largest box with that ratio that
 * fits inside it. With either ratio part at zero, the view simply fills the offered size.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

    /**
     * Zero means no ratio is set; both fields change only through setAspectRatio.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    public AutoFitTextureView(final Context context) {
        this(context, null);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero part also avoids dividing by zero in the branches below.
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Integer arithmetic truncates. Example: 1080x1920 with ratio 3:4 gives 1920*3/4 =
            // 1440; since 1080 < 1440 the result is 1080 x 1080*4/3 = 1440.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

    /**
     * Zero is allowed and restores fill-the-space measuring; requestLayout makes onMeasure run
     * again with the new ratio.
     */
    public void setAspectRatio(final int width, final int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }


}
