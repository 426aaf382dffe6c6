package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 2 and 3 match IntStringPair; a missing string field leaves message null.
        int size = n7.b_2.M(parcel);
        int intValue = 0;
        String text = null;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            switch (n7.b_2.v(readHeader)) {
                case 2:
                    intValue = n7.b_2.F(parcel, readHeader);
                    break;
                case 3:
                    text = n7.b_2.p(parcel, readHeader);
                    break;
                default:
                    // Fields with unknown ids are skipped rather than failing the read.
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new IntStringPair(intValue, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntStringPair[size];
    }
}
