/*
 * Reads an image file into a bitmap, scales bitmaps and turns a bitmap into a Base64 JPEG string.
 * The helpers share no state and are usually chained: read, scale, encode.
 */
package ca.com.melvono.celero.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Pictures kept on the device (cheque photos, profile pictures): read back from a file, scaled,
 * and encoded for a request.
 */
public class ImagerClassUtils {

    /**
     * The highest quality gives the least JPEG loss and the largest encoded string.
     */
    private static final int JPEG_QUALITY = 100;

    /**
     * The picture stored at the path; null when the path is empty or the file cannot be decoded.
     */
    public static Bitmap getImageBitmapFromPath(String path) {
        // The isFile check turns a missing path or a directory into null before BitmapFactory is
        // asked to decode it.
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The picture as a JPEG in Base64 on one line, as it goes in a request body; null gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
        // NO_WRAP keeps line breaks out of the string, so it can sit inside a JSON value.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * A copy of the picture scaled to the given size (filtered).
     */
    public static Bitmap scaledImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
