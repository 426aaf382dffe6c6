/*
 * Survey request descriptor that travels between Android components as a Parcelable and can also
 * be Java-serialized. The Parcel constructor and writeToParcel must read and write fields in the
 * same order: the enum ordinal, then a presence byte and value for each nullable Integer. CREATOR
 * exposes the Parcel constructor to the Android framework. Equality and hashing cover all three
 * fields.
 */
package com.obledor.android.core.model.database.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;

import java.io.Serializable;
import java.util.Objects;

public class SurveyRequestedInfo implements Serializable, Parcelable {

    private BasedOnEnum basedOnEnum;
    private Integer transactionId;
    private Integer resultType;

    public SurveyRequestedInfo(Parcel in) {
        // The enum is stored by ordinal, so reordering BasedOnEnum constants changes which value
        // old parcels decode to. An ordinal outside the values() range throws
        // ArrayIndexOutOfBoundsException.
        this.basedOnEnum = BasedOnEnum.values()[in.readInt()];
        // A zero byte means the field was null when written, so transactionId stays null and no
        // int is consumed.
        if (in.readByte() != 0) {
            this.transactionId = in.readInt();
        }
        if (in.readByte() != 0) {
            this.resultType = in.readInt();
        }
    }

    public SurveyRequestedInfo(BasedOnEnum basedOnEnum, Integer transactionId, Integer resultType) {
        this.basedOnEnum = basedOnEnum;
        this.transactionId = transactionId;
        this.resultType = resultType;
    }

    public BasedOnEnum getBasedOnEnum() {
        return basedOnEnum;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setBasedOnEnum(BasedOnEnum basedOnEnum) {
        this.basedOnEnum = basedOnEnum;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public static final Creator<SurveyRequestedInfo> CREATOR = new Creator<SurveyRequestedInfo>() {
        @Override
        public SurveyRequestedInfo createFromParcel(Parcel in) {
            return new SurveyRequestedInfo(in);
        }

        @Override
        public SurveyRequestedInfo[] newArray(int size) {
            return new SurveyRequestedInfo[size];
        }
    };

    @Override
    public String toString() {
        return "SurveyRequestedInfo{" +
                "basedOnEnum=" + basedOnEnum +
                ", transactionId=" + transactionId +
                ", resultType=" + resultType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SurveyRequestedInfo that = (SurveyRequestedInfo) o;
        // The enum is compared by identity, and the Integers through Objects.equals, so two null
        // transactionIds count as equal.
        return basedOnEnum == that.basedOnEnum && Objects.equals(transactionId, that.transactionId) && Objects.equals(resultType, that.resultType);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so this stays consistent with equals when either
        // Integer is null.
        return Objects.hash(basedOnEnum, transactionId, resultType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // basedOnEnum must be non-null here, otherwise ordinal() throws NullPointerException.
        dest.writeInt(this.basedOnEnum.ordinal());

        // Presence flags match what the Parcel constructor reads
        if (this.transactionId != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(this.transactionId);
        } else {
            dest.writeByte((byte) 0);
        }

        if (this.resultType != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resultType);
        } else {
            dest.writeByte((byte) 0);
        }
    }
}
