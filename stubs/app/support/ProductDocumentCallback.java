// Stand-in for the Ralderel SDK's display size helpers (vendor code, not served by any registry).
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import support.Size;

public final class ProductDocumentCallback {

    private ProductDocumentCallback() {
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The size of the whole display in pixels.
     */
    public static Size getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
