// Stands in for play-services-wearable's creator of the int-code result parcel (internal zzgj,
// 17.1.0), which the copied wearable internals name IntCodeCreator.
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntCodeCreator implements Parcelable.Creator<IntCode> {
    @Override
    public final IntCode createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                code = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntCode(code);
    }

    @Override
    public final IntCode[] newArray(int size) {
        return new IntCode[size];
    }
}
