/*
 * Wraps a single int code as a parcelable, written under safe-parcel id 2.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntCode extends AbstractSafeParcelable {
    /**
     * The platform uses this to rebuild IntCode objects from a Parcel.
     */
    public static final Parcelable.Creator<IntCode> CREATOR = new IntCodeCreator();
    public final int code;

    public IntCode(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Id 2 must match the id the creator reads.
        SafeParcelWriter.writeInt(out, 2, this.code);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
