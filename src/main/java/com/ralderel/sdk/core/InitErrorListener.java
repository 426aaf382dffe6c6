/*
 * Adds a state-error callback, carrying a failure type and an optional message, to the inherited
 * not-initialized callback.
 */
package com.ralderel.sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface InitErrorListener extends UninitializedListener {
  void onStateError(@NonNull FailureType failureType, @Nullable String message);
}
