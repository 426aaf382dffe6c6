/*
 * Pairs an int id with a ParcelFileDescriptor and writes them as SafeParcel fields 2 and 3, which
 * PfdHandleCreator reads back.
 */
package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PfdHandleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PfdHandleParcel> CREATOR = new PfdHandleCreator();
    public final int id;

    /**
     * File descriptor.
     */
    public final ParcelFileDescriptor descriptor;

    public PfdHandleParcel(int id, ParcelFileDescriptor descriptor) {
        this.id = id;
        this.descriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.id);
        // The caller's flags pass through to the descriptor, so when they include
        // PARCELABLE_WRITE_RETURN_VALUE the descriptor closes itself after being written. Passing
        // false leaves out a null descriptor entirely.
        SafeParcelWriter.writeParcelable(parcel, 3, this.descriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
