package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 2, 3 and 4 are the token, node id and path, matching Channel.writeToParcel; any
        // missing field stays null until the Channel constructor checks it.
        int size = n7.b_2.M(parcel);
        String token = null;
        String nodeId = null;
        String path = null;
        while (parcel.dataPosition() < size) {
            int readHeader = n7.b_2.D(parcel);
            switch (n7.b_2.v(readHeader)) {
                case 2:
                    token = n7.b_2.p(parcel, readHeader);
                    break;
                case 3:
                    nodeId = n7.b_2.p(parcel, readHeader);
                    break;
                case 4:
                    path = n7.b_2.p(parcel, readHeader);
                    break;
                default:
                    // Unrecognised field ids are skipped.
                    n7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        n7.b_2.u(parcel, size);
        return new Channel(token, nodeId, path);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Channel[size];
    }
}
