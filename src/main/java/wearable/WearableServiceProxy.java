/*
 * Makes client-side calls into IWearableService. Each method writes the callback binder first,
 * then its own arguments, and passes the Parcel to zzG with a fixed code: 12, 15 or 16.
 */
package wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.wearable.zza;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzd;

public final class WearableServiceProxy extends zza {
    WearableServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService");
    }

    /**
     * The arguments follow the callback in the order nodeId, path, payload, and the receiving side
     * must read them in that order.
     */
    public final void sendMessage(WearableCallback wearableCallback, String nodeId, String path, byte[] payload) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, wearableCallback);
        data.writeString(nodeId);
        data.writeString(path);
        data.writeByteArray(payload);
        zzG(12, data);
    }

    public final void requestCallback(WearableCallback wearableCallback) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, wearableCallback);
        zzG(15, data);
    }

    /**
     * registrationInfo is written after the callback, so the two must be read back in that order.
     */
    public final void register(WearableCallback wearableCallback, zzd registrationInfo) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, wearableCallback);
        zzc.zzc(data, registrationInfo);
        zzG(16, data);
    }
}
