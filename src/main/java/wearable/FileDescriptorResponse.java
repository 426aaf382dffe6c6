/*
 * Carries a result code and a ParcelFileDescriptor as a safe parcel under field ids 2 and 3,
 * matched by FileDescriptorCreator.
 */
package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FileDescriptorResponse extends AbstractSafeParcelable {
    public final int resultCode;

    public final ParcelFileDescriptor descriptor;

    public FileDescriptorResponse(final int resultCode, final ParcelFileDescriptor descriptor) {
        this.resultCode = resultCode;
        this.descriptor = descriptor;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // OR-ing in 0x1 (PARCELABLE_WRITE_RETURN_VALUE) makes ParcelFileDescriptor close its
        // descriptor after writing, so this response's descriptor is unusable once it has been
        // parceled.
        SafeParcelWriter.writeParcelable(parcel, 3, this.descriptor, n | 0x1, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public static final Creator<FileDescriptorResponse> CREATOR = new FileDescriptorCreator();
}
