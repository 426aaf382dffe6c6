/*
 * An image view that draws its bitmap with rounded corners. onDraw scales the drawable's bitmap to
 * the measured size and passes it to getRoundedCornerBitmap, which paints an opaque rounded
 * rectangle as a mask on a new transparent bitmap. It can fill any corner quadrant to keep that
 * corner square, then draws the input with SRC_IN so that only pixels inside the mask remain.
 * onDraw does not call super, so this output replaces the view's normal image drawing.
 */
package ca.com.melvono.celero.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

//Image View which helps to transform the image into an Image with rounded corners.
public class RoundedCornersImageView extends AppCompatImageView {

    public RoundedCornersImageView(Context context) {
        super(context);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Bitmap getRoundedCornerBitmap(Context context, Bitmap input, int pixels, int w, int h, boolean squareTL, boolean squareTR, boolean squareBL, boolean squareBR) {

        // ARGB_8888 keeps an alpha channel, so the cut-away corners can stay transparent.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The radius is given in dp and scaled by screen density; for example, 5 on a density-2.0
        // screen gives a 10-pixel radius.
        float densityMultiplier = context.getResources().getDisplayMetrics().density;

        // With SRC_IN, only the alpha of this mask matters, so any fully opaque color gives the
        // same result.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);

        //make sure that our rounded corner is scaled appropriately
        final float roundPx = pixels * densityMultiplier;

        paint.setAntiAlias(true);
        // Clears the bitmap to fully transparent, so everything outside the mask drops out when
        // SRC_IN is applied.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        //draw rectangles over the corners we want to be square
        if (squareTL) {
            // Each flag fills one quadrant, using integer halves; for example, w = 101 splits at
            // 50.
            canvas.drawRect(0, 0, w / 2, h / 2, paint);
        }
        if (squareTR) {
            canvas.drawRect(w / 2, 0, w, h / 2, paint);
        }
        if (squareBL) {
            canvas.drawRect(0, h / 2, w / 2, h, paint);
        }
        if (squareBR) {
            canvas.drawRect(w / 2, h / 2, w, h, paint);
        }

        //draw the input bitmap only inside the shape drawn above
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The input is drawn at the origin without scaling, so it should already be w by h; a
        // larger input is cropped to the mask.
        canvas.drawBitmap(input, 0, 0, paint);

        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cast assumes the image was set as a bitmap drawable; a null drawable passes the cast
        // and returns below.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();

        if (drawable == null) {
            return;
        }

        // Skips drawing before layout, since a bitmap with zero width or height cannot be created.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap b = drawable.getBitmap();
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // Stretches to the exact view size without keeping aspect ratio; for example, a 200x100
        // bitmap in a 100x100 view is squashed horizontally.
        if (w != b.getWidth() || h != b.getHeight()) {
            b = Bitmap.createScaledBitmap(b, w, h, true);
        }

        // A 5 dp radius with all four corners rounded; a new bitmap is allocated on every draw.
        b = getRoundedCornerBitmap(getContext(), b, 5, w, h, false, false, false, false);
        canvas.drawBitmap(b, 0, 0, null);
    }
}
