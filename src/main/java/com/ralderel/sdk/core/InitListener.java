/*
 * Declares initialization callbacks for configure not being called, an error state, and a failure
 * with error code.
 */
package com.ralderel.sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface InitListener {
  void onConfigureNotCalled();

  void onInErrorState();

  void onInitFailed(@NonNull ErrorCode error, @Nullable String message);
}
