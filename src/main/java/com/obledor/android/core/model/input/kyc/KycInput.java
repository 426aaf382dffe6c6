/*
 * Gathers address and contact details on top of BaseTransactionInput: country code and full name,
 * city, post code, two address lines, phone with an international code and its id, and email. One
 * constructor also passes payment id, payment account currency, a ScheduleInput, beneficiary name,
 * description, reference number and begin date to the superclass. The other passes only the
 * operation type and extended properties. Unlike the BaseInput-based inputs here, neither
 * constructor accepts a custom field map.
 */
package com.obledor.android.core.model.input.kyc;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.List;

public class KycInput extends BaseTransactionInput {
    /**
     * country and fullCountryName are independent fields with nothing keeping them consistent, so
     * setting one does not update the other.
     */
    private String country;
    private String fullCountryName;
    private String city;
    private String postCode;
    private String firstAddress;
    private String secondAddress;
    /**
     * phone, internationalCode and internationalCodeId are stored separately, and this class never
     * combines the code with the number.
     */
    private String phone;
    private String internationalCode;
    private String internationalCodeId;
    private String email;

    /**
     * Forwards the nine transaction values to BaseTransactionInput, then sets the ten contact
     * fields. Java requires the superclass call first, so these fields are set only after it
     * returns.
     */
    public KycInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String paymentId, String paymentAccountCurrency, ScheduleInput schedule, String beneficiaryName, String description, String referenceNumber, Date beginDate, String country, String fullCountryName, String city, String postCode, String firstAddress, String secondAddress, String phone, String internationalCode, String internationalCodeId, String email) {
        super(operationType, extendedProperties, paymentId, paymentAccountCurrency, schedule, beneficiaryName, description, referenceNumber, beginDate);
        this.country = country;
        this.fullCountryName = fullCountryName;
        this.city = city;
        this.postCode = postCode;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.phone = phone;
        this.internationalCode = internationalCode;
        this.internationalCodeId = internationalCodeId;
        this.email = email;
    }

    /**
     * For use without payment context: only the operation type and extended properties go to the
     * superclass. All ten contact fields are set exactly as in the longer constructor.
     */
    public KycInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String country, String fullCountryName, String city, String postCode, String firstAddress, String secondAddress, String phone, String internationalCode, String internationalCodeId, String email) {
        super(operationType, extendedProperties);
        this.country = country;
        this.fullCountryName = fullCountryName;
        this.city = city;
        this.postCode = postCode;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.phone = phone;
        this.internationalCode = internationalCode;
        this.internationalCodeId = internationalCodeId;
        this.email = email;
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

    /**
     * Prints only the ten contact fields, each in single quotes, with null values shown as 'null'.
     * Transaction values held by the superclass, such as paymentId and beginDate, do not appear.
     */
    @Override
    public String toString() {
        return "KycInput{" +
                "country='" + country + '\'' +
                ", fullCountryName='" + fullCountryName + '\'' +
                ", city='" + city + '\'' +
                ", postCode='" + postCode + '\'' +
                ", firstAddress='" + firstAddress + '\'' +
                ", secondAddress='" + secondAddress + '\'' +
                ", phone='" + phone + '\'' +
                ", internationalCode='" + internationalCode + '\'' +
                ", internationalCodeId='" + internationalCodeId + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
