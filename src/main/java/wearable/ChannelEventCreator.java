/*
 * Rebuilds a zzax from a SafeParcel stream. It validates the object header to learn where the
 * object ends, reads tagged fields up to that point, and passes the collected values to the zzax
 * constructor.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzbi;

/**
 * Reads a channel event: field 2 is a Channel, fields 3 to 5 are ints. The chained assignments set
 * all three ints to 0 before the loop.
 */
public final class ChannelEventCreator implements Parcelable.Creator<zzax> {

    @Override
    public final zzax createFromParcel(Parcel parcel) {
        // Stays null when field 2 is absent, and the zzax is then built with a null channel.
        zzbi localChannel = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        int closeReason = type;
        int appSpecificErrorCode = closeReason;
        // The loop stops at the object end returned by validateObjectHeader.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later value wins, because each case only assigns.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    localChannel = SafeParcelReader.createParcelable(parcel, header, zzbi.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    closeReason = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    appSpecificErrorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped so that newer writers stay readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads overran the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field order: the channel, then the ints read from ids 3, 4 and 5, each
        // 0 if its field was absent.
        return new zzax(localChannel, type, closeReason, appSpecificErrorCode);
    }

    @Override
    public final zzax[] newArray(int size) {
        // Entries of the new array start out null.
        return new zzax[size];
    }

}
