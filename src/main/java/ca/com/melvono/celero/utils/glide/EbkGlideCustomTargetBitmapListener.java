/*
 * Callbacks for one bitmap load through its lifecycle: a start signal, then a decoded bitmap, a
 * failure drawable, or a cancellation placeholder.
 */
package ca.com.melvono.celero.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EbkGlideCustomTargetBitmapListener {
    void onLoadingStarted();

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull Bitmap bitmap);

    void onLoadingCancelled(@Nullable Drawable placeholder);
}
