// Stand-in for Blurry (jp.wasabeef:blurry, not on the class path): Blurry.with(context)
// .radius(r).from(bitmap).into(imageView) shows a blurred copy of the bitmap.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import jp.wasabeef.blurry.internal.Blur;
import jp.wasabeef.blurry.internal.BlurFactor;

public class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private final BlurFactor factor = new BlurFactor();

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            factor.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            factor.sampling = sampling;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(context, bitmap, factor);
        }
    }

    public static class BitmapComposer {
        private final Context context;
        private final Bitmap bitmap;
        private final BlurFactor factor;

        BitmapComposer(Context context, Bitmap bitmap, BlurFactor factor) {
            this.context = context;
            this.bitmap = bitmap;
            this.factor = factor;
        }

        public void into(ImageView target) {
            if (bitmap == null) {
                return;
            }
            factor.width = bitmap.getWidth();
            factor.height = bitmap.getHeight();
            target.setImageBitmap(Blur.of(context, bitmap, factor));
        }
    }
}
