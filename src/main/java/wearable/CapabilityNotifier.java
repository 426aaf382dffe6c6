package wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;

/**
 * Forwards a CapabilityInfo2 to a ChannelListener, and CapabilityInfo2 chooses the callback.
 */
final class CapabilityNotifier implements ListenerHolder.Notifier<ChannelApi.ChannelListener> {

    final CapabilityInfo2 capability;

    CapabilityNotifier(CapabilityInfo2 capability) {
        this.capability = capability;
    }

    @Override
    public final void notifyListener(ChannelApi.ChannelListener listener) {
        capability.dispatch(listener);
    }

    /**
     * Delivery failures are ignored.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }

}
