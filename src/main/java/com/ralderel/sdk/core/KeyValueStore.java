/*
 * Stores nullable string values by string key. The static factory returns the default
 * implementation built from an Android context, so callers need not name that class.
 */
package com.ralderel.sdk.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.DefaultKeyValueStore;

public interface KeyValueStore {

  static @NonNull KeyValueStore create(@NonNull Context context) {
    return new DefaultKeyValueStore(context);
  }

  void putValue(@NonNull String key, @Nullable String value);

  @Nullable String getValue(@NonNull String key);
}
