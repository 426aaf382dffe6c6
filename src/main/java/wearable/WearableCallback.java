/*
 * Declares the binder callbacks handed to the wearable service, one method per result or event
 * kind. Each method takes a single argument: a parcelable value type, a DataHolder or a Status.
 * WearableServiceProxy writes an instance of this into each request it sends. Several argument
 * types, such as IntStringPair, IntBoolBool, IntValue and IntParcelHolder, are the safe-parcel
 * classes of this package.
 */
package wearable;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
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

public interface WearableCallback extends IInterface {
    void onCapability(zzdg capabilityParcel);

    /**
     * The code and the message arrive together as one IntStringPair.
     */
    void onMessage(IntStringPair intStringPair);

    void onPeer(zzea channelOpenParcel);

    void onFlags(IntBoolBool intBoolBool);

    void onConnectionChanged(DataItemResponse dataItemResponse);

    void onChannelEvent(PfdHandleParcel pfdHandleParcel);

    void onResult(ResultParcel resultParcel);

    void onCode(IntCode intCode);

    void onTransferEvent(FileDescriptorResponse fileDescriptorResponse);

    void onValue(IntValue intValue);

    void onBoolPair(IntBoolPair intBoolPair);

    void onEntity(zzdw eventParcel);

    void onBoolHolder(zzdv intBoolHolder);

    /**
     * onEntityEvent and onEntityChanged take the same zzbu type, so only the method called tells
     * the two apart.
     */
    void onEntityEvent(zzbu entityEvent);

    void onInput(zzee channelEventParcel);

    void onCapabilityEvent(CapabilityListResponse capabilityListResponse);

    void onMessageEvent(zzeg configParcel);

    void onTransferStatus(zzbq connectionParcel);

    void onChannelInput(zzdy channelInput);

    void onEntityChanged(zzbu entityEvent);

    void onDataHolder(DataHolder dataHolder);

    void onConnectionState(zzec channelInfoParcel);

    void onSelection(zzgq amsUpdateParcel);

    /**
     * Receives a plain Status with no further payload.
     */
    void onStatus(Status status);

    void onChannelOpened(zzf channelOpen);

    void onChannelClosed(zzgk channelClose);

    void onParcel(IntParcelHolder intParcelHolder);

    void onCapabilityInfo(CapabilityEventResponse capabilityEventResponse);

    void onEntityInfo(PfdPayloadParcel pfdPayloadParcel);

    void onProgress(zzgm nodeParcel);
}
