/*
 * Rebuilds a CapabilityInfo from a safe parcel by walking field headers up to the object's end:
 * field 2 is the name, field 3 the node list decoded through NodeInfo.CREATOR, and any other id is
 * skipped.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CapabilityInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ArrayList nodes = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    nodes = SafeParcelReader.createTypedList(parcel, header, NodeInfo.CREATOR);
                    break;
                }
                case 2: {
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                }
            }
        }
        // Throws unless reading stopped exactly at the object end; a missing field leaves its
        // local null, and the CapabilityInfo constructor then throws.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CapabilityInfo(name, nodes);
    }

    @Override
    public Object[] newArray(final int n) {
        return new CapabilityInfo[n];
    }
}
