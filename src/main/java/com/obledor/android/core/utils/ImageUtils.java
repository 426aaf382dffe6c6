/*
 * Decodes Base64 image text into a Bitmap and crops a Bitmap to a round avatar. The two steps
 * chain: getCircledBitmap accepts the decoder's possibly null result and passes null through, so a
 * bad picture reaches the screen as null instead of an exception.
 */
package com.obledor.android.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Base64;

/**
 * Profile pictures: the server sends them as Base64 text; the screens show them in a circle.
 */
public class ImageUtils {

    /**
     * The picture held in the Base64 text; null when the text is empty or not a picture.
     */
    public static Bitmap convertBase64ToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // a data URI ("data:image/png;base64,...") carries the picture after the comma
            String data = base64.startsWith("data:") && base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            // Bad padding or bad characters make Base64.decode throw IllegalArgumentException,
            // while valid Base64 that is not an image makes decodeByteArray return null; both
            // reach the caller as null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogUtils.e("ImageUtils", e.toString());
            return null;
        }
    }

    /**
     * The largest centred circle of the picture, transparent around it; null gives null.
     */
    public static Bitmap getCircledBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The output is a square as wide as the shorter side, so a 300x200 picture gives 200x200.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Moves the shader so the square's centre lines up with the picture's centre; for 300x200
        // the offset is (-50, 0), which cuts 50 pixels off each side.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Only the circle is painted, so the corners of the ARGB_8888 output stay fully
        // transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
