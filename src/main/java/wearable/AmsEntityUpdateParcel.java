/*
 * Carries one update as an entity id byte, an attribute id byte and a string value, and defines
 * equality, hashing and a readable form over those three fields. writeToParcel lays the fields out
 * as SafeParcel field ids 2, 3 and 4 inside one object header. CREATOR supplies the reader for
 * that layout, so the ids here and in that reader must stay in step.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.zza;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AmsEntityUpdateParcel extends AbstractSafeParcelable implements zza {
    public static final Parcelable.Creator<AmsEntityUpdateParcel> CREATOR = new ByteStringCreator();
    private final byte entityId;
    private final byte attributeId;
    private final String value;

    public AmsEntityUpdateParcel(byte entityId, byte attributeId, String value) {
        this.entityId = entityId;
        this.attributeId = attributeId;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AmsEntityUpdateParcel.class != obj.getClass()) {
            return false;
        }
        AmsEntityUpdateParcel amsEntityUpdateParcel = (AmsEntityUpdateParcel) obj;
        if (this.entityId != amsEntityUpdateParcel.entityId) {
            return false;
        }
        if (this.attributeId != amsEntityUpdateParcel.attributeId) {
            return false;
        }
        return this.value.equals(amsEntityUpdateParcel.value);
    }

    @Override
    public final int hashCode() {
        // Folds the three fields together with multiplier 31, so equal objects hash alike; for
        // entityId 1, attributeId 2 and value "a" (hash 97): (1+31)*31 = 992, +2 = 994, *31 =
        // 30814, +97 = 30911.
        return (((this.entityId + 31) * 31) + this.attributeId) * 31 + this.value.hashCode();
    }

    @Override
    public final String toString() {
        byte entityId = this.entityId;
        byte attributeId = this.attributeId;
        String value = this.value;
        // The 73 extra characters cover 65 of fixed label text plus up to 4 for each byte, such as
        // -128.
        StringBuilder sb = new StringBuilder(String.valueOf(value).length() + 73);
        sb.append("AmsEntityUpdateParcelable{, mEntityId=");
        sb.append(entityId);
        sb.append(", mAttributeId=");
        sb.append(attributeId);
        sb.append(", mValue='");
        sb.append(value);
        sb.append("'}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByte(parcel, 2, this.entityId);
        SafeParcelWriter.writeByte(parcel, 3, this.attributeId);
        // Passing false means a null value is left out of the parcel rather than written as a null
        // marker.
        SafeParcelWriter.writeString(parcel, 4, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
