/*
 * Rebuilds an AmsEntityUpdateParcel from a safe-parcel stream. It reads tagged fields until the
 * end of the object, so it is the reading half of that type's parcel format.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends. The loop below
        // stops there, and ensureAtEnd checks that reading landed exactly on it.
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: a zero byte or a null text.
        byte secondByte = (byte) 0;
        byte firstByte = (byte) 0;
        String text = null;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    firstByte = SafeParcelReader.readByte(parcel, readHeader);
                    break;
                case 3:
                    secondByte = SafeParcelReader.readByte(parcel, readHeader);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are stepped over, so a parcel that carries extra fields still
                    // decodes.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        // Field 2 feeds the first constructor argument and field 3 the second, so a parcel holding
        // 5 under id 2 and 7 under id 3 yields AmsEntityUpdateParcel(5, 7, text).
        return new AmsEntityUpdateParcel(firstByte, secondByte, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AmsEntityUpdateParcel[size];
    }
}
