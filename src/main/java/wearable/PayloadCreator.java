/*
 * Rebuilds a CapabilityEventResponse from a SafeParcel. validateObjectHeader returns the end
 * offset, and the loop reads one field header at a time until the position reaches it. Field 2
 * becomes the int passed as the first constructor argument, and field 3 a CapabilityInfo built
 * through CapabilityInfo.CREATOR. Unknown field ids are skipped, absent fields default to 0 and
 * null, and ensureAtEnd rejects a read that went past the end.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator<CapabilityEventResponse> {

    @Override
    public final CapabilityEventResponse createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int startServiceResult = 0;
        CapabilityInfo capabilityInfo = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    startServiceResult = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    capabilityInfo = SafeParcelReader.createParcelable(parcel, fieldHeader,
                            CapabilityInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new CapabilityEventResponse(startServiceResult, capabilityInfo);
    }

    @Override
    public final CapabilityEventResponse[] newArray(int size) {
        return new CapabilityEventResponse[size];
    }

}
