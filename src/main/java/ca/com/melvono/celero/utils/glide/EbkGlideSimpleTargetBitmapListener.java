/*
 * Single callback that receives the decoded bitmap of a successful load.
 */
package ca.com.melvono.celero.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface EbkGlideSimpleTargetBitmapListener {
    void onResourceReady(@NonNull Bitmap bitmap);
}
