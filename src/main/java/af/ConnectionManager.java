package af;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.ResultCallback;
import com.ralderel.sdk.core.VoidCallback;

/**
 * Exposes Ralderel API features related to connection lifecycle and management, like preloading of the Ui.
 */
public interface ConnectionManager {

    /**
     * Preloads user interface elements. This call is asynchronous.
     *
     * @param callback notified once the Ui is preloaded
     */
    void preloadUi(@NonNull VoidCallback callback);

    /**
     * Check if Call UI is open or not.
     *
     * @param callback receives whether the call Ui is open
     */
    void isCallUiOpen(@NonNull ResultCallback<Boolean> callback);
}
