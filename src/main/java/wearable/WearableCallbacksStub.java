/*
 * Receives incoming binder calls for the wearable callback interface and turns each transaction
 * code into one typed callback. zza reads the payload from the request parcel with the CREATOR of
 * the type that code carries, calls the matching abstract method, then marks the reply as
 * successful. Subclasses supply the callbacks and never see raw parcels. The descriptor string
 * given to the base class must match the one the sending side uses.
 */
package wearable;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzbq;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzdg;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdw;
import com.google.android.gms.wearable.internal.zzdy;
import com.google.android.gms.wearable.internal.zzea;
import com.google.android.gms.wearable.internal.zzec;
import com.google.android.gms.wearable.internal.zzee;
import com.google.android.gms.wearable.internal.zzeg;
import com.google.android.gms.wearable.internal.zzf;
import com.google.android.gms.wearable.internal.zzgk;
import com.google.android.gms.wearable.internal.zzgm;
import com.google.android.gms.wearable.internal.zzgq;

public abstract class WearableCallbacksStub extends zzb implements WearableCallback {

    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int flags) {
        switch (i) {
            case 2:
                onChannelInput(zzc.zzb(parcel, zzdy.CREATOR));
                break;
            case 3:
                onParcel(zzc.zzb(parcel, IntParcelHolder.CREATOR));
                break;
            case 4:
                onInput(zzc.zzb(parcel, zzee.CREATOR));
                break;
            case 5:
                onDataHolder(zzc.zzb(parcel, DataHolder.CREATOR));
                break;
            case 6:
                onCapability(zzc.zzb(parcel, zzdg.CREATOR));
                break;
            case 7:
                onProgress(zzc.zzb(parcel, zzgm.CREATOR));
                break;
            case 8:
                onTransferEvent(zzc.zzb(parcel, FileDescriptorResponse.CREATOR));
                break;
            case 9:
                // Code 9 reads a ResultParcel through ResultParcelCreator, so the sender's field
                // ids 2 and 3 must match that reader.
                onResult(zzc.zzb(parcel, ResultParcel.CREATOR));
                break;
            case 10:
                onConnectionState(zzc.zzb(parcel, zzec.CREATOR));
                break;
            case 11:
                onStatus(zzc.zzb(parcel, Status.CREATOR));
                break;
            case 12:
                onSelection(zzc.zzb(parcel, zzgq.CREATOR));
                break;
            case 13:
                onPeer(zzc.zzb(parcel, zzea.CREATOR));
                break;
            case 14:
                onConnectionChanged(zzc.zzb(parcel, DataItemResponse.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 both carry a zzbu but go to different callbacks, so only the
                // code tells them apart.
                onEntityEvent(zzc.zzb(parcel, zzbu.CREATOR));
                break;
            case 16:
                onEntityChanged(zzc.zzb(parcel, zzbu.CREATOR));
                break;
            case 17:
                onEntityInfo(zzc.zzb(parcel, PfdPayloadParcel.CREATOR));
                break;
            case 18:
                onChannelEvent(zzc.zzb(parcel, PfdHandleParcel.CREATOR));
                break;
            case 19:
                onValue(zzc.zzb(parcel, IntValue.CREATOR));
                break;
            case 20:
                onTransferStatus(zzc.zzb(parcel, zzbq.CREATOR));
                break;
            case 22:
                onCapabilityInfo(zzc.zzb(parcel, CapabilityEventResponse.CREATOR));
                break;
            case 23:
                onCapabilityEvent(zzc.zzb(parcel, CapabilityListResponse.CREATOR));
                break;
            case 26:
                onChannelOpened(zzc.zzb(parcel, zzf.CREATOR));
                break;
            case 27:
                onCode(zzc.zzb(parcel, IntCode.CREATOR));
                break;
            case 28:
                onBoolPair(zzc.zzb(parcel, IntBoolPair.CREATOR));
                break;
            case 29:
                onBoolHolder(zzc.zzb(parcel, zzdv.CREATOR));
                break;
            case 30:
                onFlags(zzc.zzb(parcel, IntBoolBool.CREATOR));
                break;
            case 34:
                onChannelClosed(zzc.zzb(parcel, zzgk.CREATOR));
                break;
            case 35:
                onMessageEvent(zzc.zzb(parcel, zzeg.CREATOR));
                break;
            case 36:
                onMessage(zzc.zzb(parcel, IntStringPair.CREATOR));
                break;
            case 37:
                onEntity(zzc.zzb(parcel, zzdw.CREATOR));
                break;
            default:
                // Codes not listed, including 1, 21, 24, 25 and 31 to 33, return false before any
                // reply is written.
                return false;
        }
        // The no-exception marker is written only after the callback returns, so a callback that
        // throws leaves the reply without it.
        parcel2.writeNoException();
        return true;
    }

}
