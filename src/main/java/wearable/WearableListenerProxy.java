/*
 * Sends WearableListener events to a remote listener over a binder. Each method packs its argument
 * into a Parcel and makes a one-way call under a code that WearableListenerStub maps back to the
 * same method. The codes here and in the stub must therefore stay paired. Calls neither wait for
 * nor read a reply, and a failed call surfaces as IllegalStateException.
 */
package wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zza;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzl;

import java.util.List;

public final class WearableListenerProxy extends zza implements WearableListener {
    WearableListenerProxy(IBinder iBinder) {
        // The descriptor must be the same string WearableListenerStub passes to its base class.
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener");
    }

    /**
     * Sends one parcelable one-way under the code WearableListenerStub decodes it with.
     */
    private void send(int code, Parcelable parcelable) {
        Parcel data = zza();
        zzc.zzc(data, parcelable);
        transact(code, data);
    }

    private void transact(int code, Parcel data) {
        try {
            // FLAG_ONEWAY returns without waiting for the remote side, which is why no reply
            // Parcel is passed.
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is wrapped in an unchecked exception to keep the
            // listener methods free of throws clauses.
            throw new IllegalStateException("Wearable listener is gone", e);
        } finally {
            // Recycling in finally returns the Parcel even when the call throws, and data must not
            // be used afterwards.
            data.recycle();
        }
    }

    @Override
    public void onDataChanged(DataHolder dataHolder) {
        send(1, dataHolder);
    }

    @Override
    public void onMessageReceived(zzfj request) {
        send(2, request);
    }

    @Override
    public void onDataItem(NodeInfo nodeInfo) {
        send(3, nodeInfo);
    }

    @Override
    public void onDataItemDeleted(NodeInfo nodeInfo) {
        send(4, nodeInfo);
    }

    @Override
    public void onDataItems(List<NodeInfo> nodeInfos) {
        Parcel data = zza();
        // A list cannot go through send, so it is written with writeTypedList; the stub reads it
        // with createTypedArrayList under code 5.
        data.writeTypedList(nodeInfos);
        transact(5, data);
    }

    @Override
    public void onNotificationReceived(zzl notification) {
        send(6, notification);
    }

    @Override
    public void onChannelEvent(zzax channelEvent) {
        send(7, channelEvent);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        send(8, capabilityInfo);
    }

    @Override
    public void onEntityUpdate(AmsEntityUpdateParcel update) {
        send(9, update);
    }

    @Override
    public void onRpcWithCallback(zzfj request, RpcResponseCallbackProxy callback) {
        Parcel data = zza();
        zzc.zzc(data, request);
        // The callback goes after the request, because the stub reads the parcelable first and
        // then the strong binder.
        zzc.zzd(data, callback);
        transact(13, data);
    }
}
