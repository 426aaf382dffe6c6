/*
 * Receives incoming IWearableListener binder calls and turns each code back into a
 * WearableListener method call, decoding the argument with the matching CREATOR. Subclasses
 * implement the listener methods, while this class only decodes and dispatches. The codes and
 * argument layouts match WearableListenerProxy, so a call sent through the proxy lands on the
 * same-named method here.
 */
package wearable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzl;

public abstract class WearableListenerStub extends zzb implements WearableListener {
    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onDataChanged(zzc.zzb(data, DataHolder.CREATOR));
                break;
            case 2:
                onMessageReceived(zzc.zzb(data, zzfj.CREATOR));
                break;
            case 3:
                onDataItem(zzc.zzb(data, NodeInfo.CREATOR));
                break;
            case 4:
                onDataItemDeleted(zzc.zzb(data, NodeInfo.CREATOR));
                break;
            case 5:
                // Code 5 carries a list rather than one parcelable, so it is read with
                // createTypedArrayList.
                onDataItems(data.createTypedArrayList(NodeInfo.CREATOR));
                break;
            case 6:
                onNotificationReceived(zzc.zzb(data, zzl.CREATOR));
                break;
            case 7:
                onChannelEvent(zzc.zzb(data, zzax.CREATOR));
                break;
            case 8:
                onCapabilityChanged(zzc.zzb(data, CapabilityInfo.CREATOR));
                break;
            case 9:
                onEntityUpdate(zzc.zzb(data, AmsEntityUpdateParcel.CREATOR));
                break;
            case 13: {
                zzfj request = zzc.zzb(data, zzfj.CREATOR);
                // The callback binder follows the request in the parcel, so it must be read
                // second.
                IBinder binder = data.readStrongBinder();
                RpcResponseCallbackProxy callback;
                // A null binder means no callback was sent, and the listener receives null.
                if (binder == null) {
                    callback = null;
                } else {
                    // If the local interface found for this binder is already an
                    // RpcResponseCallbackProxy, it is used as is; in every other case the binder
                    // is wrapped in a new RpcResponseCallbackProxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                    callback = localInterface instanceof RpcResponseCallbackProxy
                            ? (RpcResponseCallbackProxy) localInterface
                            : new RpcResponseCallbackProxy(binder);
                }
                onRpcWithCallback(request, callback);
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
