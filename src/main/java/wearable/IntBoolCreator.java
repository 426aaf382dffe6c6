package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field ids 2 and 3 here must match IntBoolPair.writeToParcel; fields absent from the
        // parcel keep the defaults 0 and false.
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
                    // Unknown field ids are skipped, so parcels from a writer with more fields
                    // still decode.
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new IntBoolPair(intValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolPair[size];
    }
}
