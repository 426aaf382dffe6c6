/*
 * Reads an IntStringPair from a safe-parcel stream, with the int from id 2 and the string from id
 * 3, the ids IntStringPair writes.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        // Stays null unless id 3 is present, so a pair sent with a null message comes back with a
        // null message.
        String text = null;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Any other id is skipped without failing the read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new IntStringPair(intValue, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntStringPair[size];
    }
}
