/*
 * Carries an int code and a message string across a Parcel as safe-parcel ids 2 and 3, decoded by
 * IntStringCreator.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new IntStringCreator();
    public final int code;
    public final String message;

    public IntStringPair(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, this.code);
        // With false, a null message is left out of the parcel entirely, and IntStringCreator then
        // keeps its null default.
        SafeParcelWriter.writeString(out, 3, this.message, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
