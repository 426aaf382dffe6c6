package wearable;

import android.os.IBinder;

import com.google.android.gms.internal.wearable.zza;

/**
 * Client-side binder proxy; the descriptor string must match the one WearableListenerStub
 * registers.
 */
public final class WearableListenerProxy extends zza implements WearableListener {
    WearableListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener");
    }
}
