package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 2 and 3 match IntParcelHolder; a missing payload field stays null.
        int size = n7.b_2.M(parcel);
        int intValue = 0;
        NodePayload nodePayload = null;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            switch (n7.b_2.v(readHeader)) {
                case 2:
                    intValue = n7.b_2.F(parcel, readHeader);
                    break;
                case 3:
                    // The nested payload is built through NodePayload.CREATOR.
                    nodePayload = n7.b_2.o(parcel, readHeader, NodePayload.CREATOR);
                    break;
                default:
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new IntParcelHolder(intValue, nodePayload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntParcelHolder[size];
    }
}
