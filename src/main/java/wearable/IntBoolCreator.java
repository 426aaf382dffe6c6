/*
 * Reads an IntBoolPair from a safe-parcel stream, taking the int from id 2 and the flag from id 3,
 * the ids IntBoolPair writes.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        boolean flag = false;
        // Loops until the end position returned by validateObjectHeader; if an id appears twice,
        // its last value wins.
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        // Missing fields give 0 and false.
        return new IntBoolPair(intValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolPair[size];
    }
}
