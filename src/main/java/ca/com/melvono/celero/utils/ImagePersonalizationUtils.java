/*
 * Holds the shared loading flag for personalised pictures and the file prefix of each picture
 * type, and crops a picture to a centred circle.
 */
package ca.com.melvono.celero.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The pictures the customer personalises (background, favourites) and the state of their loading.
 */
public class ImagePersonalizationUtils {

    public enum ImageType {
        Background("background_");

        private final String filename;

        ImageType(String filename) {
            this.filename = filename;
        }

        /**
         * The start of the name of the files a picture of this type is saved in.
         */
        public String getFilename() {
            return filename;
        }
    }

    /**
     * True while a personalised picture is being loaded.
     */
    public static volatile boolean isLoading = false;

    /**
     * Called when a picture load ends (loaded, failed or cancelled): the loader is free again.
     */
    public static void executePendingImageLoader() {
        // Only clears the flag; the field is volatile, so a clear made on one thread is seen by
        // the others.
        isLoading = false;
    }

    /**
     * The largest centred circle of the picture, transparent around it; null gives null.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat edge pixels, but the circle never reaches past the picture, so none
        // are drawn.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The shader is shifted by half the excess on each axis so the picture's centre meets the
        // circle's: a 400 by 300 picture gives a 300 square shifted 50 to the left.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
