/*
 * Holds an int and two flags as a parcelable value. It writes them as safe-parcel ids 2, 3 and 4,
 * and IntBoolBoolCreator reads them back.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntBoolBool extends AbstractSafeParcelable {
    /**
     * IntBoolBoolCreator maps id 3 to enabled and id 4 to active, in that constructor order.
     */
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
        // The header start is kept so that finishObjectHeader can record the size of the fields
        // written after it.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, this.value);
        SafeParcelWriter.writeBoolean(out, 3, this.enabled);
        SafeParcelWriter.writeBoolean(out, 4, this.active);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
