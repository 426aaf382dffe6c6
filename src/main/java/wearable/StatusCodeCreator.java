/*
 * Reads a zzf from a SafeParcel that carries a single int in field 2. The loop runs to the end
 * offset from validateObjectHeader and skips every other field id. After ensureAtEnd checks that
 * reading stopped at the end, the int, or 0 when field 2 is absent, goes to the zzf constructor.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzf;

public final class StatusCodeCreator implements Parcelable.Creator<zzf> {
    @Override
    public final zzf createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int status = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int field = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(field) != 2) {
                SafeParcelReader.skipUnknownField(parcel, field);
            } else {
                status = SafeParcelReader.readInt(parcel, field);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzf(status);
    }

    @Override
    public final zzf[] newArray(int size) {
        return new zzf[size];
    }
}
