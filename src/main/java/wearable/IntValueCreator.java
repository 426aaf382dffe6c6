/*
 * Rebuilds an IntValue from a safe-parcel stream, keeping only field id 2 and skipping every other
 * id.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // An if stands in for a switch because only one id is known. A missing id 2 leaves the
            // value at 0.
            if (SafeParcelReader.getFieldId(readHeader) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                intValue = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new IntValue(intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntValue[size];
    }
}
