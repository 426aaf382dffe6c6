/*
 * Rebuilds an IntParcelHolder from a safe-parcel stream, matching IntParcelHolder's writer: id 2
 * supplies the int and id 3 a zzdd built through zzdd.CREATOR.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzdd;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        // Stays null when id 3 is absent, and the holder is then built with that null.
        zzdd nodePayload = null;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    // The nested object is decoded by zzdd.CREATOR, so its inner layout is owned
                    // by that type.
                    nodePayload = SafeParcelReader.createParcelable(parcel, readHeader, zzdd.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new IntParcelHolder(intValue, nodePayload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntParcelHolder[size];
    }
}
