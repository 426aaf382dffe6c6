package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One int under field id 2.
 */
public final class IntCode extends n7.a_2 {
    public static final Parcelable.Creator<IntCode> CREATOR = new IntCodeCreator();
    public final int code;

    public IntCode(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        // Id 2 must match the creator that reads IntCode.
        n7.c_2.u(out, 2, this.code);
        n7.c_2.b(out, start);
    }
}
