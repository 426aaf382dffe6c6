/*
 * Adapts wearable service events to listener holders. Message, channel, capability and data events
 * each go to their own ListenerHolder when one is set and are dropped when it is null, while the
 * remaining events are accepted and ignored. Delivery wraps the event in a small notifier whose
 * notifyListener hands it to the held listener. getIntentFilters and getPackageName return the
 * stored filters and package name as they are.
 */
package wearable;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzl;

import java.util.List;

@VisibleForTesting
public final class WearableListenerAdapter<T> extends WearableListenerStub {
    private IntentFilter[] intentFilters;
    private String packageName;
    private ListenerHolder<? extends DataApi.DataListener> dataListener;
    private ListenerHolder<? extends MessageApi.MessageListener> messageListener;
    private ListenerHolder<? extends ChannelApi.ChannelListener> channelListener;
    private ListenerHolder<? extends CapabilityApi.CapabilityListener> capabilityListener;

    @Override
    public final void onDataItems(List<NodeInfo> list) {
    }

    @Override
    public final void onMessageReceived(zzfj messageEventParcel) {
        if (this.messageListener != null) {
            this.messageListener.notifyListener(new MessageReceivedNotifier(messageEventParcel));
        }
    }

    @Override
    public final void onChannelEvent(zzax channelEvent) {
        if (this.channelListener != null) {
            // The channel event is passed to a channel listener, not to a capability listener.
            this.channelListener.notifyListener(new CapabilityNotifier(channelEvent));
        }
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        if (this.capabilityListener != null) {
            this.capabilityListener.notifyListener(new CapabilityChangedNotifier(capabilityInfo));
        }
    }

    @Override
    public final void onDataChanged(DataHolder dataHolder) {
        // Unlike the other events, a data change carries a DataHolder. When no data listener is
        // set, the holder is closed here to release its resources, since no notifier receives it.
        if (this.dataListener != null) {
            this.dataListener.notifyListener(new DataChangedNotifier(dataHolder));
        } else {
            dataHolder.close();
        }
    }

    @Override
    public final void onNotificationReceived(zzl notification) {
    }

    @Override
    public final void onRpcWithCallback(zzfj messageEventParcel,
            RpcResponseCallbackProxy rpcResponseCallbackProxy) {
    }

    @Override
    public final void onEntityUpdate(AmsEntityUpdateParcel amsEntityUpdateParcel) {
    }

    @Override
    public final void onDataItem(NodeInfo nodeInfo) {
    }

    @Override
    public final void onDataItemDeleted(NodeInfo nodeInfo) {
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements changes
     * the adapter's filters.
     */
    public final IntentFilter[] getIntentFilters() {
        return this.intentFilters;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
