/*
 * Starts Glide loads with the application context, either decoding a URL into a Bitmap for a
 * listener or drawing it straight into an ImageView. The two bitmap overloads differ by listener
 * type: the simple one forwards only a ready bitmap, while the custom one also reports start,
 * failure and clearing. Every request uses the context from getContext, so it follows the
 * application's lifetime rather than a screen's.
 */
package ca.com.melvono.celero.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.MobileApplicationClass;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class EbkGlideHelper {

    private static Context getContext(){
        return MobileApplicationClass.getInstance().getContext();
    }

    public static void loadBitmapFromResource(String urlPath, EbkGlideSimpleTargetBitmapListener ebkGlideSimpleTargetBitmapListener) {
        Glide.with(getContext()).asBitmap().load(urlPath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        ebkGlideSimpleTargetBitmapListener.onResourceReady(bitmap);
                    }

                    // Nothing is released or forwarded here, and onLoadFailed is not overridden,
                    // so a simple listener hears only of success.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public static void loadBitmapFromResource(String urlPath, EbkGlideCustomTargetBitmapListener ebkGlideCustomTargetBitmapListener) {
        // Runs synchronously on the caller's thread before the request is built, so the listener
        // sees the start first; a null listener fails at this call.
        ebkGlideCustomTargetBitmapListener.onLoadingStarted();
        Glide.with(getContext()).asBitmap().load(urlPath)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        ebkGlideCustomTargetBitmapListener.onResourceReady(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ebkGlideCustomTargetBitmapListener.onLoadingCancelled(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ebkGlideCustomTargetBitmapListener.onLoadFailed(errorDrawable);
                    }
                });
    }


    public static void loadImageFromUrl(EbkGlideData ebkGlideData) {
        // Returns silently if any piece is missing; the URL itself is not checked and goes to
        // Glide as is.
        if (getContext() == null || ebkGlideData == null || ebkGlideData.getPlaceHolderResourceId() == null || ebkGlideData.getErrorResourceId() == null || ebkGlideData.getImageView() == null)
            return;

        Glide.with(getContext()).load(ebkGlideData.getUrlPath())
                .placeholder(ebkGlideData.getPlaceHolderResourceId())
                .error(ebkGlideData.getErrorResourceId())
                .into(ebkGlideData.getImageView());
    }

}
