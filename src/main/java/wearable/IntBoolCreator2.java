package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 2 and 3 mirror IntBoolCreator, but this one builds an IntBoolHolder, not an
        // IntBoolPair.
        int size = n7.b_2.M(parcel);
        int intValue = 0;
        boolean flag = false;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            switch (n7.b_2.v(readHeader)) {
                case 2:
                    intValue = n7.b_2.F(parcel, readHeader);
                    break;
                case 3:
                    flag = n7.b_2.w(parcel, readHeader);
                    break;
                default:
                    // Skips fields with unknown ids.
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new IntBoolHolder(intValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolHolder[size];
    }
}
