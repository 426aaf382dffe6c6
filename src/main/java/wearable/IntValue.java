package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One int under field id 2, read back by IntValueCreator.
 */
public final class IntValue extends n7.a_2 {
    public static final Parcelable.Creator<IntValue> CREATOR = new IntValueCreator();
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        // Id 2 must stay in line with IntValueCreator.
        n7.c_2.u(out, 2, this.value);
        n7.c_2.b(out, start);
    }
}
