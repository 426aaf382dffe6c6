/*
 * Decodes a FileDescriptorResponse from a safe parcel: field 2 is the result code, field 3 a
 * ParcelFileDescriptor built by its own CREATOR, other ids are skipped, and absent fields leave 0
 * and null.
 */
package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FileDescriptorCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        int resultCode = 0;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    // The result is a live file handle, so whoever receives the
                    // FileDescriptorResponse has to close it when done.
                    descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                }
                case 2: {
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FileDescriptorResponse(resultCode, descriptor);
    }

    @Override
    public Object[] newArray(final int n) {
        return new FileDescriptorResponse[n];
    }
}
