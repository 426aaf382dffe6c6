/*
 * Carries an int and a flag across a Parcel, written as safe-parcel ids 2 and 3 and read back by
 * IntBoolCreator.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntBoolPair extends AbstractSafeParcelable {
    /**
     * Decoding goes through IntBoolCreator, which builds this type.
     */
    public static final Parcelable.Creator<IntBoolPair> CREATOR = new IntBoolCreator();
    public final int value;
    public final boolean enabled;

    public IntBoolPair(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Ids 2 and 3 must match the cases in IntBoolCreator.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, this.value);
        SafeParcelWriter.writeBoolean(out, 3, this.enabled);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
