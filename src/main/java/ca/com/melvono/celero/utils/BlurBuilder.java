/*
 * Makes blurred bitmaps for backgrounds. The view method draws the view into a new bitmap of its
 * current size and passes it to the bitmap method, which sets a scaled size and a fixed radius and
 * hands both to the Blurry library's Blur.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import jp.wasabeef.blurry.internal.Blur;
import jp.wasabeef.blurry.internal.BlurFactor;

/**
 * A blurred copy of an image, drawn behind the details of an operation.
 */
public class BlurBuilder {

    private static final float BITMAP_SCALE = 0.4f;
    private static final int BLUR_RADIUS = 8;

    /**
     * A copy of the image scaled down and blurred; null gives null.
     */
    public static Bitmap blur(Context context, Bitmap image) {
        if (image == null) {
            return null;
        }
        BlurFactor factor = new BlurFactor();
        // Example: a 1000 by 500 image gives 400 by 200; the floor of 1 keeps a one-pixel side
        // from rounding down to 0.
        factor.width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
        factor.height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));
        factor.radius = BLUR_RADIUS;
        return Blur.of(context, image, factor);
    }

    /**
     * A blurred picture of what the view shows now; null when the view has no size yet.
     */
    public static Bitmap blur(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        return blur(view.getContext(), snapshot);
    }
}
