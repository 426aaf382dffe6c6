package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Id 2 fills the first byte and id 3 the second; the locals are declared in the opposite
        // order, so follow the ids, not the declaration order.
        int size = n7.b_2.M(parcel);
        byte secondByte = (byte) 0;
        byte firstByte = (byte) 0;
        String text = null;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            switch (n7.b_2.v(readHeader)) {
                case 2:
                    firstByte = n7.b_2.y(parcel, readHeader);
                    break;
                case 3:
                    secondByte = n7.b_2.y(parcel, readHeader);
                    break;
                case 4:
                    text = n7.b_2.p(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped so that newer writers stay readable.
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new AmsEntityUpdateParcel(firstByte, secondByte, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AmsEntityUpdateParcel[size];
    }
}
