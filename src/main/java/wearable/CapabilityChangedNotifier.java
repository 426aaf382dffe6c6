/*
 * Delivers one CapabilityInfo to a capability listener when a ListenerHolder invokes it; it holds
 * no resources, so a failed notification needs no cleanup.
 */
package wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.CapabilityApi;

final class CapabilityChangedNotifier implements ListenerHolder.Notifier {
    final CapabilityInfo capability;

    CapabilityChangedNotifier(final CapabilityInfo capability) {
        this.capability = capability;
    }

    /**
     * The cast throws ClassCastException if the held listener is not a CapabilityListener.
     */
    @Override
    public final void notifyListener(final Object o) {
        ((CapabilityApi.CapabilityListener)o).onCapabilityChanged(this.capability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
