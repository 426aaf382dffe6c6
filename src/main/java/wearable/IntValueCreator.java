package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only id 2 is kept; a parcel without it yields value 0.
        int size = n7.b_2.M(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            if (n7.b_2.v(readHeader) != 2) {
                // Every other id is skipped.
                n7.b_2.L(parcel, readHeader);
            } else {
                intValue = n7.b_2.F(parcel, readHeader);
            }
        }
        n7.b_2.u(parcel, size);
        return new IntValue(intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntValue[size];
    }
}
