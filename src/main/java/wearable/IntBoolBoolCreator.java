package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 2, 3 and 4 match IntBoolBool.writeToParcel; absent fields default to 0, false and
        // false.
        int size = n7.b_2.M(parcel);
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            switch (n7.b_2.v(readHeader)) {
                case 2:
                    intValue = n7.b_2.F(parcel, readHeader);
                    break;
                case 3:
                    firstFlag = n7.b_2.w(parcel, readHeader);
                    break;
                case 4:
                    secondFlag = n7.b_2.w(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected.
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new IntBoolBool(intValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolBool[size];
    }
}
