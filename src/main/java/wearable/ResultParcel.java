/*
 * Holds an int code and a NodeInfo, and writes them as SafeParcel fields 2 and 3, the ids
 * ResultParcelCreator reads.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR;

    public final int code;
    public final NodeInfo payload;

    static {
        // CREATOR is set once, in this static block, when the class initializes, which happens
        // before any instance can be read through it.
        CREATOR = new ResultParcelCreator();
    }

    public ResultParcel(int code, NodeInfo payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int validateObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // Passing false omits a null payload, so the reader keeps its null default.
        SafeParcelWriter.writeParcelable(parcel, 3, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, validateObjectHeader);
    }

}
