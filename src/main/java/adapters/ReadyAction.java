/*
 * A Marker that carries a reference to the internal core API, set at construction and publicly
 * readable.
 */
package adapters;

import com.ralderel.sdk.core.Marker;
import com.ralderel.sdk.core.internal.InternalRalderelCoreApi;

public final class ReadyAction implements Marker {

    public final InternalRalderelCoreApi api;

    public ReadyAction(InternalRalderelCoreApi api) {
        this.api = api;
    }
}
