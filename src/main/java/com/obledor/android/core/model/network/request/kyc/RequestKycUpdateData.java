/*
 * Carries a KYC contact and address update as a request body. The constructor passes the
 * extended-property list to RequestObject and stores ten string fields. Gson writes each field
 * under the capitalised JSON key in its @SerializedName annotation. Getters and setters read and
 * replace single fields without checks, and toString builds a debugging line from all ten.
 */
package com.obledor.android.core.model.network.request.kyc;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.StringAppender;

import java.util.List;

public class RequestKycUpdateData extends RequestObject {

    /**
     * Gson takes the JSON key from these annotation strings, not from the Java names. Renaming a
     * field leaves the JSON unchanged, while editing an annotation string changes the key that is
     * sent.
     */
    @SerializedName("Country")
    private String country;
    @SerializedName("FullCountryName")
    private String fullCountryName;
    @SerializedName("City")
    private String city;
    @SerializedName("PostCode")
    private String postCode;
    @SerializedName("FirstAddress")
    private String firstAddress;
    @SerializedName("SecondAddress")
    private String secondAddress;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;
    @SerializedName("InternationalCode")
    private String internationalCode;
    @SerializedName("InternationalCodeId")
    private String internationalCodeId;

    /**
     * The parameter order differs from the field order: phone, internationalCode and
     * internationalCodeId come before email, which is last. Ten of the eleven parameters are
     * String, so a swapped argument still compiles and silently puts a value under the wrong JSON
     * key. Callers must match this exact order.
     */
    public RequestKycUpdateData(List<ExtendedPropertie> list, String country, String fullCountryName, String city, String postCode, String firstAddress, String secondAddress, String phone, String internationalCode, String internationalCodeId, String email) {
        super(list);
        this.country = country;
        this.fullCountryName = fullCountryName;
        this.city = city;
        this.postCode = postCode;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.phone = phone;
        this.email = email;
        this.internationalCode = internationalCode;
        this.internationalCodeId = internationalCodeId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public String getFullCountryName() {
        return fullCountryName;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public String getInternationalCodeId() {
        return internationalCodeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSecondAddress() {
        return secondAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public void setFullCountryName(String fullCountryName) {
        this.fullCountryName = fullCountryName;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public void setInternationalCodeId(String internationalCodeId) {
        this.internationalCodeId = internationalCodeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSecondAddress(String secondAddress) {
        this.secondAddress = secondAddress;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each string inside single quotes. StringBuilder
        // writes a null field as the text null, so a missing city shows as city='null', which
        // looks the same as the literal string "null". The last field, email, and the closing "'}"
        // are handed to StringAppender.appendStrings instead of being appended inline.
        return StringAppender.appendStrings(new StringBuilder("RequestKycUpdateData{country='").append(country).append("', fullCountryName='").append(fullCountryName).append("', city='").append(city).append("', postCode='").append(postCode).append("', firstAddress='").append(firstAddress).append("', secondAddress='").append(secondAddress).append("', phone='").append(phone).append("', internationalCode='").append(internationalCode).append("', internationalCodeId='").append(internationalCodeId).append("', email='"), email, "'}");
    }
}
