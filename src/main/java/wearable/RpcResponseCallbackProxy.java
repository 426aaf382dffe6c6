/*
 * Sends a reply over a binder by writing a boolean and then a byte array into one parcel and
 * dispatching it as transaction code 1. The receiving side must read the two values in that order.
 */
package wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.wearable.zza;
import com.google.android.gms.internal.wearable.zzc;

public final class RpcResponseCallbackProxy extends zza {

    RpcResponseCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IRpcResponseCallback");
    }

    public final void writeBytesResponse(boolean flag, byte[] bytes) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, flag);
        data.writeByteArray(bytes);
        zzG(1, data);
    }

}
