/*
 * Callback that gets an error callback, a path and a timeout in milliseconds.
 */
package app.listener;

import androidx.annotation.NonNull;

import app.module.ErrorCallback;

public interface Callback2 {
    void onEvent(@NonNull ErrorCallback errorCallback, @NonNull String path, int timeoutMs);
}
