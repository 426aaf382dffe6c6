/*
 * Stores an int id and a ParcelFileDescriptor in the same layout of fields 2 and 3 as
 * PfdHandleParcel, and PfdPayloadCreator reads it back.
 */
package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PfdPayloadParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PfdPayloadParcel> CREATOR = new PfdPayloadCreator();
    public final int id;

    /**
     * File descriptor.
     */
    public final ParcelFileDescriptor descriptor;

    public PfdPayloadParcel(int id, ParcelFileDescriptor descriptor) {
        this.id = id;
        this.descriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.id);
        // Because the flags are forwarded, writing with PARCELABLE_WRITE_RETURN_VALUE makes the
        // descriptor close itself once written; a null descriptor is omitted rather than marked.
        SafeParcelWriter.writeParcelable(parcel, 3, this.descriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
