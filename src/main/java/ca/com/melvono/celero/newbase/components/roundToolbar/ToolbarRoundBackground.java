/*
 * Draws a white filled path over an image view that can show a bitmap scaled to the view's width,
 * giving a toolbar background whose lower edge curves down toward the center. Setup waits for the
 * first non-zero size: onSizeChanged records width and initialHeight and runs init, which creates
 * the path and paint, then replays any y-change or bitmap that arrived before the view had a size.
 * setYChange moves the curve's lowest point between toolbarSize and initialHeight and asks for a
 * redraw, and onDraw rebuilds the whole path from the current width and height on each pass.
 */
package ca.com.melvono.celero.newbase.components.roundToolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ca.com.melvono.celero.R;

public class ToolbarRoundBackground extends AppCompatImageView {

    private Paint mPaint;
    private Path mPath;

    private Point mFirstCurveStartPoint = new Point();
    private Point mFirstCurveEndPoint = new Point();
    private Point mFirstCurveControlPoint1 = new Point();
    private Point mFirstCurveControlPoint2 = new Point();
    private Point mSecondCurveStartPoint = new Point();
    private Point mSecondCurveEndPoint = new Point();
    private Point mSecondCurveControlPoint1 = new Point();
    private Point mSecondCurveControlPoint2 = new Point();
    private int curveRadius;
    private int toolbarSize;

    /**
     * Passing this value to setYChange resets the curve depth to the full view height, whatever
     * the current height is.
     */
    public static final int MAX_DEFAULT_TOOLBAR_SIZE = -10000;
    public static final int TOOLBAR_SIZE = R.dimen.action_bar_size;
    private int initialHeight;

    public ToolbarRoundBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbarSize = getResources().getDimensionPixelSize(R.dimen.action_bar_size);
        init();
    }

    /**
     * Becomes true once a non-null bitmap reaches setToolbarBackground, even while that bitmap is
     * only held in previousBitmap waiting for init.
     */
    private boolean hasBackground = false;
    /**
     * Y of the curve's lowest point; stays 0 until setYChange runs with a non-zero width, then is
     * kept between toolbarSize and initialHeight.
     */
    private int height;
    private int width;
    private Bitmap previousBitmap;
    private int previousYChange;

    // Core Methods
    private void drawCubicBezierCurve(Canvas canvas) {
        // With curveRadius set to width / 2 by init, startX is 0 and endX is width for an even
        // width, so the two curves span the whole view; for width 1081, integer division gives 0
        // and 1080.
        int startX = (width / 2) - curveRadius;
        int endX = (width / 2) + curveRadius;
        mFirstCurveStartPoint.set(startX, toolbarSize);
        mFirstCurveEndPoint.set(width / 2, height);
        // Shares the same Point object, so the second curve always starts exactly where the first
        // ends.
        mSecondCurveStartPoint = mFirstCurveEndPoint;
        mSecondCurveEndPoint.set(endX, toolbarSize);
        // Inner control x values, e.g. width 1080, curveRadius 540, initialHeight 600: startX = 0
        // + 540 + 180 - 600 = 120 and endX = 1080 - 720 + 600 = 960.
        startX = mFirstCurveStartPoint.x + curveRadius + curveRadius / 3;
        endX = mSecondCurveEndPoint.x - (curveRadius + curveRadius / 3);
        startX -= initialHeight;
        endX += initialHeight;

        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);
        mFirstCurveControlPoint2.set(endX, mFirstCurveEndPoint.y);
        mSecondCurveControlPoint1.set(startX, mSecondCurveStartPoint.y);
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);
        // Path order: left edge down to toolbarSize, two cubic curves through (width / 2, height),
        // up to the top-right corner, down the right edge to initialHeight, then back along the
        // bottom before closing.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);
        mPath.cubicTo(mFirstCurveControlPoint1.x, mFirstCurveControlPoint1.y, mFirstCurveControlPoint2.x, mFirstCurveControlPoint2.y, mFirstCurveEndPoint.x, mFirstCurveEndPoint.y);
        mPath.cubicTo(mSecondCurveControlPoint1.x, mSecondCurveControlPoint1.y, mSecondCurveControlPoint2.x, mSecondCurveControlPoint2.y, mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, initialHeight);
        mPath.lineTo(0, initialHeight);

        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Also sets the view background to the gradient drawable as a side effect of building the
     * paint.
     */
    private Paint getGradient() {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        setBackground(getResources().getDrawable(R.drawable.shape_obledor_gradient));
        return paint;
    }

    private void init() {
        // width is still 0 when the constructor calls this, so real setup happens on the first
        // onSizeChanged; curveRadius keeps that call's value after later resizes.
        if (width != 0) {
            curveRadius = width / 2;
            mPath = new Path();
            mPaint = getGradient();
            if (previousYChange != 0) {
                setYChange(previousYChange);
            }
            if (previousBitmap != null) {
                setToolbarBackground(previousBitmap);
            }
        }
    }

    /**
     * Scales uniformly so the bitmap's width matches the view and centers it vertically in a width
     * by initialHeight bitmap. For a 540 by 400 source in a 1080 by 600 view, scale is 2, scaled
     * height 800, and centerY (600 - 800) / 2 = -100, so 100 px are cut from top and bottom.
     * Before init it stores the source in previousBitmap and returns null.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        if (isInitialized()) {
            previousBitmap = null;
            Bitmap newBitmap = Bitmap.createBitmap(width, initialHeight, Bitmap.Config.ARGB_8888);
            float oldWidth = bitmap.getWidth();
            float oldHeight = bitmap.getHeight();
            Canvas canvas = new Canvas(newBitmap);
            float scaleDimension = width / oldWidth;
            float centerY = (initialHeight - (scaleDimension * oldHeight)) / 2;
            Matrix matrix = new Matrix(); //Required to center the Y point
            matrix.postTranslate(0, centerY);
            // preScale places the scale before the earlier translation, so points are scaled first
            // and then shifted by centerY in output pixels.
            matrix.preScale(scaleDimension, scaleDimension);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, matrix, paint);
            return newBitmap;
        } else {
            previousBitmap = bitmap;
        }
        return null;
    }

    // Getters Setters
    public boolean hasBackground() {
        return hasBackground;
    }

    public boolean isInitialized() {
        return mPath != null && mPaint != null;
    }

    // Overridden Methods

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the path covers the image and background.
        if (isInitialized()) {
            drawCubicBezierCurve(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int currentWidth, int currentHeight, int previousWidth, int previousHeight) {
        width = currentWidth;
        initialHeight = currentHeight;
        // Only a change from a zero size runs init; later resizes only update width and
        // initialHeight.
        if (previousWidth == 0 || previousHeight == 0) {
            init();
        }
        super.onSizeChanged(currentWidth, currentHeight, previousWidth, previousHeight);
    }

    /**
     * A null bitmap restores the gradient background and clears the image; a non-null bitmap
     * arriving before init gives a null image now and is applied by init later.
     */
    public void setToolbarBackground(Bitmap bitmap) {
        if (bitmap == null) {
            hasBackground = false;
            setBackground(getResources().getDrawable(R.drawable.shape_obledor_gradient));
        } else {
            hasBackground = true;
            bitmap = scaleBitmap(bitmap);
        }
        setImageBitmap(bitmap);
    }

    /**
     * Stores yChange for init to replay, then subtracts it from height and clamps. With
     * initialHeight 600 and toolbarSize 150: the first call, with height 0, gives 600; from 600,
     * yChange 100 gives 500; from 500, yChange 400 would give 100, so 150; yChange -200 would give
     * 700, so 600.
     */
    public void setYChange(int yChange) {
        previousYChange = yChange;
        if (width == 0) {
            return;
        }
        if (height == 0 || yChange == MAX_DEFAULT_TOOLBAR_SIZE || (height - yChange) > initialHeight) {
            height = initialHeight;
        } else if ((height - yChange) > toolbarSize) {
            height -= yChange;
        } else {
            height = toolbarSize;
        }
        invalidate();
    }
}
