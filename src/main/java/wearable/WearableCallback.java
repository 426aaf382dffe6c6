package wearable;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Each method receives one parcelable result from the remote wearable service; the parameter types
 * pair with the method names only as declared here, so go by the type, not the name.
 */
public interface WearableCallback extends IInterface {
    void onCapability(CapabilityParcel capabilityParcel);

    void onMessage(IntStringPair intStringPair);

    void onPeer(ChannelOpenParcel channelOpenParcel);

    void onFlags(IntBoolBool intBoolBool);

    void onConnectionChanged(DataItemResponse dataItemResponse);

    void onChannelEvent(PfdHandleParcel pfdHandleParcel);

    void onResult(ResultParcel resultParcel);

    void onCode(IntCode intCode);

    void onTransferEvent(FileDescriptorResponse fileDescriptorResponse);

    void onValue(IntValue intValue);

    void onBoolPair(IntBoolPair intBoolPair);

    void onEntity(EventParcel eventParcel);

    void onBoolHolder(IntBoolHolder intBoolHolder);

    void onEntityEvent(EntityEvent entityEvent);

    void onInput(ChannelEventParcel channelEventParcel);

    void onCapabilityEvent(CapabilityListResponse capabilityListResponse);

    void onMessageEvent(ConfigParcel configParcel);

    void onTransferStatus(ConnectionParcel connectionParcel);

    void onChannelInput(ChannelInput channelInput);

    void onEntityChanged(EntityEvent entityEvent);

    /**
     * Receives a DataHolder directly rather than a parcel wrapper around one.
     */
    void onDataHolder(DataHolder dataHolder);

    void onConnectionState(ChannelInfoParcel channelInfoParcel);

    void onSelection(AmsUpdateParcel amsUpdateParcel);

    /**
     * Receives a plain Status, without any payload.
     */
    void onStatus(Status status);

    void onChannelOpened(ChannelOpen channelOpen);

    void onChannelClosed(ChannelClose channelClose);

    void onParcel(IntParcelHolder intParcelHolder);

    void onCapabilityInfo(CapabilityEventResponse capabilityEventResponse);

    void onEntityInfo(PfdPayloadParcel pfdPayloadParcel);

    void onProgress(NodeParcel nodeParcel);
}
