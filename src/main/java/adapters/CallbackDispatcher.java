/*
 * Calls onSuccess with the given, possibly null, value, and skips the call when the callback is
 * null.
 */
package adapters;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.ResultCallback;

public class CallbackDispatcher {

    public static <T> void notifySuccess(@Nullable ResultCallback<T> callback,
        @Nullable T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }
}
