/*
 * Pairs an int with a zzdd object for passing through a Parcel. The two are written as ids 2 and
 * 3, which IntParcelCreator reads.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.internal.zzdd;

public final class IntParcelHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntParcelHolder> CREATOR = new IntParcelCreator();
    public final int version;
    public final zzdd payload;

    public IntParcelHolder(int version, zzdd payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, this.version);
        // flags is handed on to the nested object's write. With false, a null payload writes no
        // field at all, and the reader then leaves it null.
        SafeParcelWriter.writeParcelable(out, 3, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
