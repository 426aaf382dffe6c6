/*
 * Rebuilds a PfdPayloadParcel using the same field layout as PfdHandleCreator. Reading stops at
 * the object end given by validateObjectHeader, field 2 is read as an int id, and field 3 as a
 * ParcelFileDescriptor through its CREATOR. Any other id is skipped, an absent field keeps 0 or
 * null, and ensureAtEnd throws when the last read ran beyond the object end.
 */
package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PfdPayloadCreator implements Parcelable.Creator<PfdPayloadParcel> {

    @Override
    public final PfdPayloadParcel createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int startServiceResult = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int hash = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(hash)) {
                case 2:
                    startServiceResult = SafeParcelReader.readInt(parcel, hash);
                    break;
                case 3:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel,
                            hash, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, hash);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PfdPayloadParcel(startServiceResult, parcelFileDescriptor);
    }

    @Override
    public final PfdPayloadParcel[] newArray(int size) {
        return new PfdPayloadParcel[size];
    }

}
