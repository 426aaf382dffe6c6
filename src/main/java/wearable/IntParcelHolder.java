package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payload is nested under id 3 and may be null, since the null flag passed is false.
 */
public final class IntParcelHolder extends n7.a_2 {
    public static final Parcelable.Creator<IntParcelHolder> CREATOR = new IntParcelCreator();
    public final int version;
    public final NodePayload payload;

    public IntParcelHolder(int version, NodePayload payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        n7.c_2.u(out, 2, this.version);
        // Flags are passed on so the nested payload is written with the same parcel flags.
        n7.c_2.C(out, 3, this.payload, flags, false);
        n7.c_2.b(out, start);
    }
}
