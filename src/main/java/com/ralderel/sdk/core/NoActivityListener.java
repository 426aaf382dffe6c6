/*
 * Adds a callback for having no active activity to the inherited not-initialized callback.
 */
package com.ralderel.sdk.core;

public interface NoActivityListener extends UninitializedListener {
  void onNoActiveActivity();
}
