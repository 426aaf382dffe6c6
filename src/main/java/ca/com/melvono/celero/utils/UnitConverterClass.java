/*
 * Converts between dp and pixels using the context's display density, and decodes Base64 image
 * text into a bitmap. The helpers share no state.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.TypedValue;

/**
 * Screen unit conversions and the images the services send as base64 text.
 */
public class UnitConverterClass {

    /**
     * Density-independent pixels to whole screen pixels, rounded.
     */
    public static int convertDpToPx(float dp, Context context) {
        // At density 2.625, 10 dp is 26.25 px, which rounds to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float convertPxToDp(float px, Context context) {
        // There is no rounding here, so 26 px at density 2.625 gives about 9.9 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The image of a base64 text (with or without a "data:image/...;base64," prefix); null when
     * the text is empty or is no image.
     */
    public static Bitmap base64toBitmap(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        String data = base64.trim();
        int comma = data.indexOf(',');
        // The prefix is cut only when the text starts with "data:"; a comma anywhere else is left
        // to the decoder.
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Base64.DEFAULT accepts embedded line breaks, and decodeByteArray returns null for
            // bytes that are not an image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
