/*
 * Rebuilds a CapabilityListResponse from a safe parcel: field 2 is the result code, field 3 a list
 * of CapabilityInfo, each decoded by CapabilityInfo.CREATOR and so in turn by NodeInfo.CREATOR,
 * and unknown ids are skipped.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CapabilityListCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Stays 0 if the parcel has no field 2; capabilities likewise stays null without field 3,
        // and CapabilityListResponse accepts both.
        int resultCode = 0;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList capabilities = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    capabilities = SafeParcelReader.createTypedList(parcel, header, CapabilityInfo.CREATOR);
                    break;
                }
                case 2: {
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        // Throws if the loop did not end exactly at the object end recorded by
        // validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CapabilityListResponse(resultCode, capabilities);
    }

    @Override
    public Object[] newArray(final int n) {
        return new CapabilityListResponse[n];
    }
}
