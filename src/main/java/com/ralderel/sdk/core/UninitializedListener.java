/*
 * Base callback for the not-initialized case; the error and no-activity listeners extend it.
 */
package com.ralderel.sdk.core;

public interface UninitializedListener {
  void onNotInitialized();
}
