/*
 * Rebuilds a DataItemResponse from a SafeParcel. validateObjectHeader gives the offset where the
 * object ends, and the loop reads field headers until that point: field 2 becomes the int status
 * and field 3 a Channel built by Channel.CREATOR. Unknown ids are skipped, absent fields stay 0
 * and null, and ensureAtEnd throws if reading ran past the recorded end.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelResultCreator implements Parcelable.Creator<DataItemResponse> {

    @Override
    public final DataItemResponse createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int status = 0;
        Channel localChannel = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 2:
                    status = SafeParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    localChannel = SafeParcelReader.createParcelable(parcel, field,
                            Channel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new DataItemResponse(status, localChannel);
    }

    @Override
    public final DataItemResponse[] newArray(int size) {
        return new DataItemResponse[size];
    }

}
