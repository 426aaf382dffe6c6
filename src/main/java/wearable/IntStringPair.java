package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two-field parcelable; field ids 2 and 3 must match the ids read back in IntStringCreator.
 */
public final class IntStringPair extends n7.a_2 {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new IntStringCreator();
    public final int code;
    public final String message;

    public IntStringPair(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        n7.c_2.u(out, 2, this.code);
        // False here means a null message is passed on to the writer as is, not rejected.
        n7.c_2.E(out, 3, this.message, false);
        n7.c_2.b(out, start);
    }
}
