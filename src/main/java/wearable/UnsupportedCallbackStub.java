package wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Callback base that rejects every call; subclasses override the callbacks they handle.
 */
public class UnsupportedCallbackStub extends WearableCallbacksStub {
    /**
     * The non-final methods here may be overridden; the final ones always throw, so subclasses
     * cannot handle those callbacks.
     */
    @Override
    public void onCapability(CapabilityParcel capabilityParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onMessage(IntStringPair intStringPair) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final: no subclass can accept this callback.
     */
    @Override
    public final void onPeer(ChannelOpenParcel channelOpenResponse) {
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

    @Override
    public void onTransferEvent(FileDescriptorResponse fileDescriptorResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onValue(IntValue intValue) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final and deprecated; every call throws.
     */
    @Override
    @Deprecated
    public final void onBoolPair(IntBoolPair intBoolPair) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntity(EventParcel eventParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onBoolHolder(IntBoolHolder intBoolHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntityEvent(EntityEvent entityEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onInput(ChannelEventParcel channelEventParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityEvent(CapabilityListResponse capabilityListResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onMessageEvent(ConfigParcel configParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onTransferStatus(ConnectionParcel connectionParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onChannelInput(ChannelInput channelInput) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntityChanged(EntityEvent entityEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onConnectionState(ChannelInfoParcel channelInfoParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSelection(AmsUpdateParcel amsUpdateParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelOpened(ChannelOpen channelOpenResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onChannelClosed(ChannelClose channelCloseResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onParcel(IntParcelHolder intParcelHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityInfo(CapabilityEventResponse capabilityEventResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEntityInfo(PfdPayloadParcel pfdPayloadParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onProgress(NodeParcel nodeParcel) {
        throw new UnsupportedOperationException();
    }
}
