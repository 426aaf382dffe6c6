/*
 * Encodes a Bitmap as PNG bytes for storage and decodes the stored bytes back, so the two methods
 * work as a pair.
 */
package com.obledor.android.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Converts images to and from the bytes kept in the database.
 */
public class BarcodeUtils {

    /**
     * The image as lossless PNG bytes.
     */
    public static byte[] encodeBitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so the value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The image the bytes hold; null when they are not an image.
     */
    public static Bitmap decodeBitmapToByteArray(byte[] bytes) {
        // A null array throws NullPointerException when bytes.length is read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
