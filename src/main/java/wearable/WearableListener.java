/*
 * Declares the listener events carried over IWearableListener binder calls. WearableListenerProxy
 * sends each one under a fixed code, and WearableListenerStub dispatches it back to these methods.
 */
package wearable;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzl;

import java.util.List;

public interface WearableListener extends IInterface {
    void onCapabilityChanged(CapabilityInfo capabilityInfo);

    void onDataItem(NodeInfo nodeInfo);

    void onMessageReceived(zzfj request);

    void onDataChanged(DataHolder dataHolder);

    void onEntityUpdate(AmsEntityUpdateParcel update);

    /**
     * This is the only method with two arguments: the request plus a callback proxy, which may be
     * null.
     */
    void onRpcWithCallback(zzfj request, RpcResponseCallbackProxy callback);

    void onDataItemDeleted(NodeInfo nodeInfo);

    void onChannelEvent(zzax channelEvent);

    void onNotificationReceived(zzl notification);

    /**
     * The whole list travels in one call, under code 5 in both the proxy and the stub.
     */
    void onDataItems(List<NodeInfo> nodeInfos);
}
