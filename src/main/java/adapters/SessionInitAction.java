/*
 * A Marker that bundles the internal core API with a wrapped delegate Marker, both set at
 * construction as public final fields.
 */
package adapters;

import com.ralderel.sdk.core.Marker;
import com.ralderel.sdk.core.internal.InternalRalderelCoreApi;

public final class SessionInitAction implements Marker {

    public final InternalRalderelCoreApi api;
    public final Marker delegate;

    public SessionInitAction(
        InternalRalderelCoreApi api,
        Marker delegate) {
        this.api = api;
        this.delegate = delegate;
    }
}
