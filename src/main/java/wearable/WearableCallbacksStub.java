package wearable;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.BaseStub;
import com.google.android.gms.internal.wearable.Codecs;

/**
 * Server side of IWearableCallbacks. Each transaction code decodes one parcelable type and calls
 * the matching abstract handler. Codes and types must match what the remote caller sends, because
 * a wrong CREATOR misreads the data. Codes 21, 24, 25, 31, 32 and 33 have no case and fall through
 * to the default.
 */
public abstract class WearableCallbacksStub extends BaseStub implements WearableCallback {

    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int flags) {
        // Here i is the transaction code, parcel is the incoming data and parcel2 is the reply.
        switch (i) {
            case 2:
                onChannelInput(Codecs.createParcelable(parcel, ChannelInput.CREATOR));
                break;
            case 3:
                onParcel(Codecs.createParcelable(parcel, IntParcelHolder.CREATOR));
                break;
            case 4:
                onInput(Codecs.createParcelable(parcel, ChannelEventParcel.CREATOR));
                break;
            case 5:
                onDataHolder(Codecs.createParcelable(parcel, DataHolder.CREATOR));
                break;
            case 6:
                onCapability(Codecs.createParcelable(parcel, CapabilityParcel.CREATOR));
                break;
            case 7:
                onProgress(Codecs.createParcelable(parcel, NodeParcel.CREATOR));
                break;
            case 8:
                onTransferEvent(Codecs.createParcelable(parcel, FileDescriptorResponse.CREATOR));
                break;
            case 9:
                onResult(Codecs.createParcelable(parcel, ResultParcel.CREATOR));
                break;
            case 10:
                onConnectionState(Codecs.createParcelable(parcel, ChannelInfoParcel.CREATOR));
                break;
            case 11:
                onStatus(Codecs.createParcelable(parcel, Status.CREATOR));
                break;
            case 12:
                onSelection(Codecs.createParcelable(parcel, AmsUpdateParcel.CREATOR));
                break;
            case 13:
                onPeer(Codecs.createParcelable(parcel, ChannelOpenParcel.CREATOR));
                break;
            case 14:
                // Code 14 is decoded with DataItemResponse, which ChannelResultCreator reads as a
                // status and a Channel.
                onConnectionChanged(Codecs.createParcelable(parcel, DataItemResponse.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 both decode EntityEvent but go to different handlers, so the
                // code alone tells the two events apart.
                onEntityEvent(Codecs.createParcelable(parcel, EntityEvent.CREATOR));
                break;
            case 16:
                onEntityChanged(Codecs.createParcelable(parcel, EntityEvent.CREATOR));
                break;
            case 17:
                // Codes 17 and 18 carry a status with a file descriptor, in the payload and handle
                // forms respectively.
                onEntityInfo(Codecs.createParcelable(parcel, PfdPayloadParcel.CREATOR));
                break;
            case 18:
                onChannelEvent(Codecs.createParcelable(parcel, PfdHandleParcel.CREATOR));
                break;
            case 19:
                onValue(Codecs.createParcelable(parcel, IntValue.CREATOR));
                break;
            case 20:
                onTransferStatus(Codecs.createParcelable(parcel, ConnectionParcel.CREATOR));
                break;
            case 22:
                // Code 22 decodes the status and CapabilityInfo read by PayloadCreator.
                onCapabilityInfo(Codecs.createParcelable(parcel, CapabilityEventResponse.CREATOR));
                break;
            case 23:
                onCapabilityEvent(Codecs.createParcelable(parcel, CapabilityListResponse.CREATOR));
                break;
            case 26:
                onChannelOpened(Codecs.createParcelable(parcel, ChannelOpen.CREATOR));
                break;
            case 27:
                onCode(Codecs.createParcelable(parcel, IntCode.CREATOR));
                break;
            case 28:
                onBoolPair(Codecs.createParcelable(parcel, IntBoolPair.CREATOR));
                break;
            case 29:
                onBoolHolder(Codecs.createParcelable(parcel, IntBoolHolder.CREATOR));
                break;
            case 30:
                onFlags(Codecs.createParcelable(parcel, IntBoolBool.CREATOR));
                break;
            case 34:
                onChannelClosed(Codecs.createParcelable(parcel, ChannelClose.CREATOR));
                break;
            case 35:
                onMessageEvent(Codecs.createParcelable(parcel, ConfigParcel.CREATOR));
                break;
            case 36:
                onMessage(Codecs.createParcelable(parcel, IntStringPair.CREATOR));
                break;
            case 37:
                onEntity(Codecs.createParcelable(parcel, EventParcel.CREATOR));
                break;
            default:
                // Returning false for an unknown code passes it back to the caller, and no reply
                // is written.
                return false;
        }
        // Every handled code replies with "no exception" after its handler returns. A handler that
        // throws skips this line.
        parcel2.writeNoException();
        return true;
    }

}
