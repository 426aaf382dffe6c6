/*
 * Raw Parcelable.Creator that reads a SafeParcel object holding an int under id 2 and a boolean
 * under id 3, and returns them as a zzdv.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzdv;

public final class IntBoolHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 2 and 3 mirror IntBoolCreator, but this one builds an IntBoolHolder, not an
        // IntBoolPair.
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults, 0 and false, are what zzdv receives when a field is missing.
        int intValue = 0;
        boolean flag = false;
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
                    // Skips fields with unknown ids.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if the reads did not end exactly at the object end from validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new zzdv(intValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Because the creator is raw, the zzdv array is handed out typed as Object[].
        return new zzdv[size];
    }
}
