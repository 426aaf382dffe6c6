/*
 * Reads a NodeInfo back from a safe parcel, matching field ids 2 to 5 written by
 * NodeInfo.writeToParcel and skipping any other id.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NodeInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Defaults for absent fields are hops 0, null strings and nearby false; the NodeInfo
        // constructor does not check them, so a parcel without field 2 gives a node whose id is
        // null.
        int hops = 0;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String nodeId = null;
        String displayName = null;
        boolean nearby = false;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 5: {
                    nearby = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 4: {
                    hops = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    nodeId = SafeParcelReader.createString(parcel, header);
                    break;
                }
            }
        }
        // Throws if reading did not stop exactly at the end offset from validateObjectHeader,
        // which catches a field that ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NodeInfo(nodeId, displayName, hops, nearby);
    }

    @Override
    public Object[] newArray(final int n) {
        return new NodeInfo[n];
    }
}
