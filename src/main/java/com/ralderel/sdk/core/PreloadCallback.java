/*
 * Fixes the result type to Void and adds a separate preload-success callback.
 */
package com.ralderel.sdk.core;

import androidx.annotation.Nullable;

public interface PreloadCallback extends ResultCallback<Void> {
  void onSuccess(@Nullable Void result);

  void onPreloadSuccess();
}
