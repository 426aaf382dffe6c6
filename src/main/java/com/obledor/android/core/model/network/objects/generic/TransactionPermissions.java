/*
 * Maps an operation id and two nullable flags, "CE" and "CA", from JSON through Gson. It can also
 * be passed as a Parcelable using a hand-written layout that keeps nulls distinct from values. The
 * Parcel constructor reads exactly what writeToParcel writes, in the same order: a presence byte
 * and an optional int for the id, then one byte for each flag.
 */
package com.obledor.android.core.model.network.objects.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionPermissions implements Serializable, Parcelable {

    /**
     * Boxed types keep a missing JSON key as null, which the parcel layout below preserves.
     */
    @SerializedName(value = "OperationId")
    Integer operationId;
    @SerializedName(value = "CE")
    Boolean ce;
    @SerializedName(value = "CA")
    Boolean ca;

    public TransactionPermissions(Integer operationId, Boolean ce, Boolean ca) {
        this.operationId = operationId;
        this.ce = ce;
        this.ca = ca;
    }

    // Boolean flags are parcelled as one byte: 0 for null, 1 for true, 2 for false
    public TransactionPermissions(Parcel in) {
        // The id is preceded by a presence byte: 0 means null and nothing follows, while any other
        // value means an int follows. For example, id 7 is written as byte 1 then int 7.
        if (in.readByte() == 0) {
            operationId = null;
        } else {
            operationId = in.readInt();
        }
        byte ceVal = in.readByte();
        // Only 0 gives null and only 1 gives true. Byte 2, and any other unexpected value, reads
        // as false.
        ce = ceVal == 0x00 ? null : ceVal == 0x01;
        byte caVal = in.readByte();
        ca = caVal == 0x00 ? null : caVal == 0x01;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor exactly. For example, operationId null, ce true and ca false
        // writes the three bytes 0, 1, 2 and no int.
        if (operationId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(operationId);
        }
        if (ce == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (ce ? 0x01 : 0x02));
        }
        if (ca == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (ca ? 0x01 : 0x02));
        }
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to allocate arrays
     * of them.
     */
    public static final Creator<TransactionPermissions> CREATOR = new Creator<TransactionPermissions>() {
        @Override
        public TransactionPermissions createFromParcel(Parcel in) {
            return new TransactionPermissions(in);
        }

        @Override
        public TransactionPermissions[] newArray(int size) {
            return new TransactionPermissions[size];
        }
    };

    public Boolean getCa() {
        return ca;
    }

    public Boolean getCe() {
        return ce;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setCa(Boolean ca) {
        this.ca = ca;
    }

    public void setCe(Boolean ce) {
        this.ce = ce;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }
}
