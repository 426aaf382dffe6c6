/*
 * Draws a toolbar background whose white-filled path dips in a curve from toolbarSize at the side
 * edges to a moving height at the horizontal centre, over a gradient set as the view background.
 * onSizeChanged supplies width and initialHeight; the first real size triggers init, which builds
 * the path and paint and replays any scroll value that arrived earlier. setYChange shrinks or
 * restores height from scroll deltas and invalidates, and onDraw rebuilds the two cubic Bézier
 * curves from the current height.
 */
package ca.com.melvono.celero.components.roundToolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ca.com.melvono.celero.R;

/**
 * Toolbar background with a curved bottom edge that shrinks as the content scrolls.
 */
public class ToolbarRoundBackground extends AppCompatImageView {
    /**
     * Sentinel passed to setYChange to reset the curve depth to the full initialHeight.
     */
    public static final int MAX_DEFAULT_TOOLBAR_SIZE = -10000;
    private Path mPath;
    private Paint mPaint;
    private Point mFirstCurveStartPoint = new Point();
    private Point mFirstCurveEndPoint = new Point();
    private Point mFirstCurveControlPoint1 = new Point();
    private Point mFirstCurveControlPoint2 = new Point();

    private Point mSecondCurveStartPoint = new Point();
    private Point mSecondCurveEndPoint = new Point();
    private Point mSecondCurveControlPoint1 = new Point();
    private Point mSecondCurveControlPoint2 = new Point();

    private int curveRadius;
    private int width;
    private int initialHeight;
    private int height;
    private int previousYChange;
    public static final int TOOLBAR_SIZE = R.dimen.general_margin_55;
    /**
     * Resolved once to pixels when the view is constructed; it is both the curve's edge height and
     * the smallest depth setYChange allows.
     */
    private int toolbarSize = getResources().getDimensionPixelSize(TOOLBAR_SIZE);

    public ToolbarRoundBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * draws curve
     */
    private void drawCubicBezierCurve(Canvas canvas) {
        // Because curveRadius is half the width, the first curve starts at x 0 and the second ends
        // at x width. With width 1080 and initialHeight 300, radius is 540 and the inner control
        // points land at x 120 and 960, symmetric about the centre.
        int widthHalved = width / 2;
        int radius = this.curveRadius;
        int second = width / 2 + radius;
        mFirstCurveStartPoint.set(widthHalved - radius, toolbarSize);
        mFirstCurveEndPoint.set(widthHalved, height);
        // Set the start point of the second curve to the end point of the first
        mSecondCurveStartPoint = mFirstCurveEndPoint;
        mSecondCurveEndPoint.set(second, toolbarSize);
        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);
        mFirstCurveControlPoint2.set(mFirstCurveEndPoint.x - (radius + radius / 3) + initialHeight, mFirstCurveEndPoint.y);
        mSecondCurveControlPoint1.set(mSecondCurveStartPoint.x + (radius + radius / 3) - initialHeight, mSecondCurveStartPoint.y);
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);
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
     * The toolbar gradient background
     */
    private Paint getGradient() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // Besides building the white fill paint, this sets the gradient drawable as the view
        // background.
        setBackground(getResources().getDrawable(R.drawable.shape_obledor_gradient));
        return paint;
    }

    private void init() {
        // The constructor calls init before layout, when width is still zero, so nothing is built
        // until onSizeChanged supplies a size.
        if (this.width == 0) {
            return;
        }
        this.curveRadius = this.width / 2;
        this.mPath = new Path();
        this.mPaint = getGradient();
        setYChange(this.previousYChange);
    }

    /**
     * onDraw draws only the default image content until init has run with a non-zero width.
     */
    public boolean isInitialized() {
        return this.mPath != null && this.mPaint != null;
    }


    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (!isInitialized()) return;
        drawCubicBezierCurve(canvas);
    }


    @Override
    protected void onSizeChanged(int widthNew, int heightNew, int widthOld, int heightOld) {
        this.width = widthNew;
        this.initialHeight = heightNew;

        // Only the first real size, when the old width or height is zero, runs init. Later resizes
        // update width and initialHeight for drawing, but curveRadius keeps its value from that
        // first init.
        if (widthOld == 0 || heightOld == 0) {
            init();
        }

        super.onSizeChanged(widthNew, heightNew, widthOld, heightOld);
    }

    /**
     * Set the toolbar background
     */
    public void setToolbarBackground(Bitmap image) {
        // A null bitmap reapplies the gradient background, and setImageBitmap then clears any
        // previous image.
        if (image == null) {
            image = null;
            setBackground(getResources().getDrawable(R.drawable.shape_obledor_gradient));
        }

        setImageBitmap(image);
    }

    /**
     * Animate the toolbar with the scroll
     */
    public void setYChange(int yChange) {
        // Stored before the width check so that a scroll reported before layout is replayed by
        // init.
        previousYChange = yChange;
        if (this.width == 0) {
            return;
        }
        // yChange is subtracted from the current height and the result is clamped between
        // toolbarSize and initialHeight. With initialHeight 300 and toolbarSize 150: from 300, a
        // yChange of 40 gives 260; 200 more would give 60 and is clamped to 150; a yChange of -200
        // from 260 would exceed 300, so height resets to 300.
        if (this.height == 0 || yChange == MAX_DEFAULT_TOOLBAR_SIZE || this.height - yChange > this.initialHeight) {
            this.height = this.initialHeight;
        } else {
            if (this.height - yChange > toolbarSize) {
                this.height = this.height - yChange;
            } else {
                this.height = toolbarSize;
            }
        }
        this.invalidate();
    }

}
