/*
 * Generic callback that receives one result of type T, which may be null.
 */
package com.ralderel.sdk.core;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
  void onSuccess(@Nullable T result);
}
