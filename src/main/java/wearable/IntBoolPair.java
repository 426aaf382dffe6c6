package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields use ids 2 and 3, read back by IntBoolCreator.
 */
public final class IntBoolPair extends n7.a_2 {
    public static final Parcelable.Creator<IntBoolPair> CREATOR = new IntBoolCreator();
    public final int value;
    public final boolean enabled;

    public IntBoolPair(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        n7.c_2.u(out, 2, this.value);
        // The boolean goes under id 3, which IntBoolCreator reads with a boolean reader.
        n7.c_2.g(out, 3, this.enabled);
        n7.c_2.b(out, start);
    }
}
