/*
 * Carries the four text values of a QR payment code: account number, amount, currency and
 * description. They can be built directly or restored from an Android Parcel so the object can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, since a Parcel holds values by position, not by name. Unlike the other
 * request classes, no extended property list is passed up; the constructors call RequestObject's
 * no-argument constructor implicitly.
 */
package com.obledor.android.core.model.network.request.qrCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class RequestQrCodeGenerator extends RequestObject implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray only allocates an
     * array of null slots of the requested size.
     */
    public static final Parcelable.Creator<RequestQrCodeGenerator> CREATOR = new Parcelable.Creator<RequestQrCodeGenerator>() {
        @Override
        public RequestQrCodeGenerator createFromParcel(Parcel source) {
            return new RequestQrCodeGenerator(source);
        }

        @Override
        public RequestQrCodeGenerator[] newArray(int size) {
            return new RequestQrCodeGenerator[size];
        }
    };

    private String accountNumber;

    /**
     * Kept as text rather than a number, so the value is passed on exactly as the caller formatted
     * it.
     */
    private String amount;

    private String currency;

    private String description;

    /**
     * Reads in the order accountNumber, amount, currency, description, the same order
     * writeToParcel uses; swapping two reads would quietly put each value into the wrong field. A
     * null written by writeString comes back as null.
     */
    public RequestQrCodeGenerator(Parcel in) {
        this.accountNumber = in.readString();
        this.amount = in.readString();
        this.currency = in.readString();
        this.description = in.readString();
    }

    public RequestQrCodeGenerator(String accountNumber, String amount, String currency, String description) {
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
    }

    /**
     * Returns 0 because only strings are written, and no file descriptors need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public void setAccountNumber(String accountNumberEnc) {
        this.accountNumber = accountNumberEnc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "RequestQrCodeGenerator{" +
                "accountNumber='" + accountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Only these four fields go into the Parcel; anything held by RequestObject is not written, so
     * it is not rebuilt by the Parcel constructor. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountNumber);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.description);
    }
}
