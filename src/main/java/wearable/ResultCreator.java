/*
 * Decodes a zzeg from a safe parcel whose field 2 is an int code and field 3 a string, skipping
 * other field ids.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzeg;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // code stays 0 and text null when their fields are absent; both go to the zzeg constructor
        // unchanged.
        int code = 0;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        // Throws unless the reader sits exactly at the object end, so a truncated or overlong
        // object is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzeg(code, text);
    }

    @Override
    public Object[] newArray(final int n) {
        return new zzeg[n];
    }
}
