/*
 * Asks about a customer by identity document: an id number with its type and a passport number,
 * plus the extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestCheckCustomer extends RequestObject {

    /**
     * These keys start with a capital letter (IdNumber, IdType, PassportNumber), so the JSON names
     * differ from the Java field names.
     */
    @SerializedName("IdNumber")
    private String idNumber;

    @SerializedName("IdType")
    private String idType;

    /**
     * Stored as a String next to idNumber; nothing here requires either one of the two to be set.
     */
    @SerializedName("PassportNumber")
    private String passportNumber;

    /**
     * The parameter order is idNumber, idType, then passportNumber; all three are Strings, so
     * swapping two of them still compiles.
     */
    public RequestCheckCustomer(List<ExtendedPropertie> extendedProperties,
                                String idNumber,
                                String idType, String passportNumber) {
        super(extendedProperties);
        this.idNumber = idNumber;
        this.idType = idType;
        this.passportNumber = passportNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    @Override
    public String toString() {
        return "RequestCheckCustomer{" +
                "idNumber=" + idNumber +
                "', idType='" + idType + '\'' +
                ", passportNumber='" + passportNumber + '\'' +
                '}';
    }
}
