// Stand-in for SimpleCropView's CropImageView (com.isseiaoki, not served): shows the picture and
// crops the largest centred frame of the chosen shape (a circle, or a custom width:height ratio);
// the frame is not moved by touch as in the library.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private int minFrameSizeInDp;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only changes what getCroppedBitmap returns; unlike the library's view, no crop frame or
     * overlay is drawn over the picture.
     */
    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        this.customRatioX = ratioX;
        this.customRatioY = ratioY;
        this.cropMode = CropMode.CUSTOM;
        invalidate();
    }

    /**
     * Stored but never read, because the frame is fixed; the library keeps the user's frame at
     * least this size.
     */
    public void setMinFrameSizeInDp(int minDp) {
        this.minFrameSizeInDp = minDp;
    }

    /**
     * The centred frame of the picture in the crop shape; a circle is returned as a square bitmap
     * transparent outside the circle. Null when no picture is shown.
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        float ratio;
        switch (cropMode) {
            case CUSTOM:
                ratio = customRatioX / (float) customRatioY;
                break;
            case RATIO_4_3:
                ratio = 4f / 3f;
                break;
            case RATIO_3_4:
                ratio = 3f / 4f;
                break;
            case RATIO_16_9:
                ratio = 16f / 9f;
                break;
            case RATIO_9_16:
                ratio = 9f / 16f;
                break;
            case FIT_IMAGE:
            case FREE:
                ratio = source.getWidth() / (float) source.getHeight();
                break;
            default:
                ratio = 1f;
        }
        int width = source.getWidth();
        int height = Math.round(width / ratio);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * ratio);
        }
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(cropped.getWidth(), cropped.getHeight()) / 2f;
        new Canvas(circle).drawCircle(cropped.getWidth() / 2f, cropped.getHeight() / 2f, radius, paint);
        return circle;
    }
}
