/*
 * Glide bitmap target listener that shows a loaded bitmap on a view and keeps the shared
 * image-load queue of ImagePersonalizationUtils moving. Starting a load sets the static isLoading
 * flag. Every outcome, whether success, failure or cancellation, calls executePendingImageLoader,
 * so queued loads go on after this one. When asked, a blurred copy replaces the image after the
 * next layout pass.
 */
package ca.com.melvono.celero.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;

/**
 * base class for load bitmap to a view
 */
public class BitmapLoadingListener implements EbkGlideCustomTargetBitmapListener {

    private final Resources resources;
    private final View viewToSetBackground;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    private boolean blurImage = false;

    public BitmapLoadingListener(Resources resources, View viewToSetBackground) {
        this.resources = resources;
        this.viewToSetBackground = viewToSetBackground;
    }

    public BitmapLoadingListener(Resources resources, View viewToSetBackground, boolean blurImage) {
        this.resources = resources;
        this.viewToSetBackground = viewToSetBackground;
        this.blurImage = blurImage;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Failure still advances the pending queue so later loads are not stuck behind this one.
        ImagePersonalizationUtils.executePendingImageLoader();
    }

    @Override
    public void onLoadingCancelled(@Nullable Drawable placeholder) {
        ImagePersonalizationUtils.executePendingImageLoader();
    }

    @Override
    public void onLoadingStarted() {
        ImagePersonalizationUtils.isLoading = true;
    }

    @Override
    public void onResourceReady(final @NonNull Bitmap bitmap) {
        // Guards a null bitmap despite the annotation; with null nothing is shown, but the queue
        // still advances below.
        if (bitmap != null) {
            // Set image into background
            setBitmapToView(bitmap);

            //  If it is needed, set a blurred image
            if (blurImage) {
                // The blur is deferred to the next global layout, so BlurBuilder.blur gets the
                // view after the sharp bitmap has been laid out.
                viewToSetBackground.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                setBitmapToView(BlurBuilder.blur(viewToSetBackground));
                                // Removing the listener inside its own callback makes the blur run
                                // once per loaded bitmap.
                                viewToSetBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        }
        ImagePersonalizationUtils.executePendingImageLoader();
    }

    public void setBitmapToView(Bitmap bitmapAux) {
        // An ImageView gets the bitmap as its image content; any other view gets it as a
        // background drawable built with the stored Resources.
        if (viewToSetBackground instanceof ImageView) {
            ((ImageView) viewToSetBackground).setImageBitmap(bitmapAux);
        } else {
            viewToSetBackground.setBackground(new BitmapDrawable(resources, bitmapAux));
        }
    }
}
