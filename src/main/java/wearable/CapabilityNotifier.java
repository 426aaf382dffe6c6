package wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzax;

/**
 * Forwards a CapabilityInfo2 to a ChannelListener, and CapabilityInfo2 chooses the callback.
 */
final class CapabilityNotifier implements ListenerHolder.Notifier<ChannelApi.ChannelListener> {

    final zzax capability;

    CapabilityNotifier(zzax capability) {
        this.capability = capability;
    }

    @Override
    public final void notifyListener(ChannelApi.ChannelListener listener) {
        capability.zza(listener);
    }

    /**
     * Delivery failures are ignored.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }

}
