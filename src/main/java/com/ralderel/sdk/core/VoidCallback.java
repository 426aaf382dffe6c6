package com.ralderel.sdk.core;

/**
 * Callback for operations that don't return a value.
 */
public interface VoidCallback extends ResultCallback<Void> {}
