/*
 * Reads a PfdHandleParcel from a SafeParcel in the layout its writeToParcel produces: field 2 is
 * the int id and field 3 a ParcelFileDescriptor built through ParcelFileDescriptor.CREATOR. The
 * loop stops at the end offset that validateObjectHeader returned and skips any other field id.
 * Fields that never appear keep 0 and null, and ensureAtEnd then throws if the reads passed that
 * offset.
 */
package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PfdHandleCreator implements Parcelable.Creator<PfdHandleParcel> {

    @Override
    public final PfdHandleParcel createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int startServiceResult = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    startServiceResult = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel,
                            header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PfdHandleParcel(startServiceResult, parcelFileDescriptor);
    }

    @Override
    public final PfdHandleParcel[] newArray(int size) {
        return new PfdHandleParcel[size];
    }

}
