/*
 * Carries a result code and one Channel as a safe parcel under field ids 2 and 3, with a
 * ChannelResultCreator as its CREATOR.
 */
package wearable;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DataItemResponse extends AbstractSafeParcelable {
    public final int resultCode;

    public final Channel dataItem;

    public DataItemResponse(final int resultCode, final Channel dataItem) {
        this.resultCode = resultCode;
        this.dataItem = dataItem;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // The flags pass through to the nested object; a null dataItem writes no field 3 at all.
        SafeParcelWriter.writeParcelable(parcel, 3, this.dataItem, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public static final Creator<DataItemResponse> CREATOR = new ChannelResultCreator();
}
