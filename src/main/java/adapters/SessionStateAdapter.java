/*
 * A task listener for the API backend that holds a Marker given at construction.
 */
package adapters;

import com.ralderel.sdk.core.Marker;
import com.ralderel.sdk.core.internal.ApiBackend;

public final class SessionStateAdapter implements ApiBackend.ApiTaskListener {

    public final Marker core;

    public SessionStateAdapter(Marker core) {
        this.core = core;
    }
}
