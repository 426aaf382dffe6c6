/*
 * Pairs a result code with a list of CapabilityInfo for transfer as a safe parcel, written as
 * fields 2 and 3 and read back by CapabilityListCreator under the same ids.
 */
package wearable;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.List;

public final class CapabilityListResponse extends AbstractSafeParcelable {
    public final int resultCode;

    @VisibleForTesting
    public final List<CapabilityInfo> capabilities;

    public CapabilityListResponse(final int resultCode, final List<CapabilityInfo> capabilities) {
        this.resultCode = resultCode;
        this.capabilities = capabilities;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // Each element is written through CapabilityInfo.writeToParcel; with writeNull false a
        // null list writes no field, and the creator then yields a null list.
        SafeParcelWriter.writeTypedList(parcel, 3, this.capabilities, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public static final Creator<CapabilityListResponse> CREATOR = new CapabilityListCreator();
}
