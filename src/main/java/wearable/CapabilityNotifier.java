package wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzax;

/**
 * Forwards a channel event to a ChannelListener, and the event chooses the callback.
 */
final class CapabilityNotifier implements ListenerHolder.Notifier<ChannelApi.ChannelListener> {

    final zzax channelEvent;

    CapabilityNotifier(zzax channelEvent) {
        this.channelEvent = channelEvent;
    }

    @Override
    public final void notifyListener(ChannelApi.ChannelListener listener) {
        channelEvent.zza(listener);
    }

    /**
     * Delivery failures are ignored.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }

}
