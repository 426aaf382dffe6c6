/*
 * Rebuilds an IntBoolBool from a safe-parcel stream, matching IntBoolBool.writeToParcel: id 2
 * gives the int, id 3 the first flag and id 4 the second flag.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBoolBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields leave 0 and false, so an object with no fields decodes to IntBoolBool(0,
        // false, false).
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped rather than treated as an error.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading stopped anywhere but the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new IntBoolBool(intValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolBool[size];
    }
}
