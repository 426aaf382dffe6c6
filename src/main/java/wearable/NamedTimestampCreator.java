/*
 * Reads a NamedTimestampParcel back from a SafeParcel by scanning field headers up to the end
 * offset returned by validateObjectHeader. Field 2 gives the name, field 3 the label and field 4
 * the long passed as the timestamp, mirroring NamedTimestampParcel.writeToParcel. Missing fields
 * leave null, null and 0, and unknown ids are skipped so extra fields do not break the read.
 * ensureAtEnd fails if reading overran the object.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamedTimestampCreator implements Parcelable.Creator<NamedTimestampParcel> {

    @Override
    public final NamedTimestampParcel createFromParcel(Parcel parcel) {
        String name = null;
        String label = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long startServiceResult = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int hash = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(hash)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, hash);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, hash);
                    break;
                case 4:
                    startServiceResult = SafeParcelReader.readLong(parcel, hash);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, hash);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new NamedTimestampParcel(name, label, startServiceResult);
    }

    @Override
    public final NamedTimestampParcel[] newArray(int size) {
        return new NamedTimestampParcel[size];
    }

}
