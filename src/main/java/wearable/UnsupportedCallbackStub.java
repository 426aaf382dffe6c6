/*
 * Gives every callback of WearableCallbacksStub a body that throws UnsupportedOperationException,
 * so a call reaching a callback the concrete subclass did not override fails at once rather than
 * being ignored. Methods marked final can never be overridden, so on any subclass those callbacks
 * always throw; only the others can be taken over. Several callbacks receive this package's
 * response types, such as CapabilityListResponse, CapabilityEventResponse, FileDescriptorResponse
 * and DataItemResponse.
 */
package wearable;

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

/**
 * Callback base that rejects every call; subclasses override the callbacks they handle.
 */
public class UnsupportedCallbackStub extends WearableCallbacksStub {
    @Override
    public void onCapability(zzdg capabilityParcel) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so no subclass can handle this callback and it throws on every instance.
     */
    @Override
    public final void onMessage(IntStringPair intStringPair) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onPeer(zzea channelOpenResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFlags(IntBoolBool intBoolBool) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onConnectionChanged(DataItemResponse dataItemResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelEvent(PfdHandleParcel channelEventParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(ResultParcel resultParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCode(IntCode intCode) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws without touching the response, so the ParcelFileDescriptor it carries stays open
     * unless an override closes it.
     */
    @Override
    public void onTransferEvent(FileDescriptorResponse fileDescriptorResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onValue(IntValue intValue) {
        throw new UnsupportedOperationException();
    }

    /**
     * Deprecated and final, so it always throws on every subclass.
     */
    @Override
    @Deprecated
    public final void onBoolPair(IntBoolPair intBoolPair) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntity(zzdw eventParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onBoolHolder(zzdv intBoolHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntityEvent(zzbu entityEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onInput(zzee channelEventParcel) {
        throw new UnsupportedOperationException();
    }

    /**
     * An override receives the result code and a possibly null capability list, since
     * CapabilityListCreator leaves it null when field 3 is absent.
     */
    @Override
    public void onCapabilityEvent(CapabilityListResponse capabilityListResponse) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so the zzeg objects that ResultCreator builds cannot be handled through this callback
     * in any subclass.
     */
    @Override
    public final void onMessageEvent(zzeg configParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onTransferStatus(zzbq connectionParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onChannelInput(zzdy channelInput) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntityChanged(zzbu entityEvent) {
        throw new UnsupportedOperationException();
    }

    /**
     * This default throws without closing the holder; an override that takes it should release it,
     * as DataChangedNotifier does after delivering one.
     */
    @Override
    public void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onConnectionState(zzec channelInfoParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSelection(zzgq amsUpdateParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelOpened(zzf channelOpenResponse) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final as well, so on every subclass this callback always throws.
     */
    @Override
    public final void onChannelClosed(zzgk channelCloseResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onParcel(IntParcelHolder intParcelHolder) {
        throw new UnsupportedOperationException();
    }

    /**
     * An override gets the result code with a single CapabilityInfo, rather than the list that
     * onCapabilityEvent receives.
     */
    @Override
    public void onCapabilityInfo(CapabilityEventResponse capabilityEventResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntityInfo(PfdPayloadParcel pfdPayloadParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onProgress(zzgm nodeParcel) {
        throw new UnsupportedOperationException();
    }
}
