/*
 * Carries a result code and one CapabilityInfo as a safe parcel: writeToParcel stores the code as
 * field 2 and the capability as field 3, and CREATOR rebuilds the object from those ids.
 */
package wearable;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CapabilityEventResponse extends AbstractSafeParcelable {
    public final int resultCode;

    public final CapabilityInfo capability;

    public CapabilityEventResponse(final int resultCode, final CapabilityInfo capability) {
        this.resultCode = resultCode;
        this.capability = capability;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // The flags n pass through to CapabilityInfo.writeToParcel, and with writeNull false a
        // null capability writes no field 3 at all.
        SafeParcelWriter.writeParcelable(parcel, 3, this.capability, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public static final Creator<CapabilityEventResponse> CREATOR = new PayloadCreator();
}
