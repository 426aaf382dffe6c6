/*
 * Holds a name, a label and a long timestamp, and writes them as SafeParcel fields 2, 3 and 4,
 * which NamedTimestampCreator reads back by the same ids.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedTimestampParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedTimestampParcel> CREATOR = new NamedTimestampCreator();
    public final String name;
    public final String label;
    public final long timestamp;

    public NamedTimestampParcel(String name, String label, long timestamp) {
        this.name = name;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false drops a null name or label from the parcel, so the reader leaves that
        // field at its null default.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
