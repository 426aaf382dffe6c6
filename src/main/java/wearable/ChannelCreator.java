/*
 * Reads a Channel back from a safe-parcel stream, taking token, node id and path from field ids 2,
 * 3 and 4, the ids Channel.writeToParcel uses.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String nodeId = null;
        // Any of these left null because its field was absent makes the Channel constructor reject
        // the input.
        String path = null;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    token = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    nodeId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    path = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Ids other than 2 to 4 are skipped, so extra fields do not stop the read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if the loop did not end exactly at the size recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new Channel(token, nodeId, path);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Channel[size];
    }
}
