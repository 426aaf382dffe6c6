/*
 * Reads a ResultParcel by walking SafeParcel field headers until the end offset from
 * validateObjectHeader: field 2 fills the int code, and field 3 a NodeInfo created by
 * NodeInfo.CREATOR. Other field ids are skipped, missing fields stay 0 and null, and ensureAtEnd
 * throws if the position ended past that offset.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator<ResultParcel> {

    @Override
    public final ResultParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int status = 0;
        NodeInfo nodeInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    nodeInfo = SafeParcelReader.createParcelable(parcel, header,
                            NodeInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultParcel(status, nodeInfo);
    }

    @Override
    public final ResultParcel[] newArray(int size) {
        return new ResultParcel[size];
    }

}
