/*
 * Empty Marker implementation that deinitApi passes to the deinit call.
 */
package ca.com.melvono.celero.components.ralderel;

import com.ralderel.sdk.core.Marker;

public final class DeinitCallback implements Marker {
    public DeinitCallback() {
    }
}
