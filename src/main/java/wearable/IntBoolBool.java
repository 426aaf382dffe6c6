package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One int and two flags under ids 2, 3 and 4, read back by IntBoolBoolCreator.
 */
public final class IntBoolBool extends n7.a_2 {
    public static final Parcelable.Creator<IntBoolBool> CREATOR = new IntBoolBoolCreator();
    public final int value;
    public final boolean enabled;
    public final boolean active;

    public IntBoolBool(int value, boolean enabled, boolean active) {
        this.value = value;
        this.enabled = enabled;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        n7.c_2.u(out, 2, this.value);
        n7.c_2.g(out, 3, this.enabled);
        // The second flag goes under id 4; swapping the ids would swap the flags on read.
        n7.c_2.g(out, 4, this.active);
        n7.c_2.b(out, start);
    }
}
