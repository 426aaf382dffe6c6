/*
 * Holds the body of a request that opens a new term deposit. It can be filled from a
 * NewTermDepositInput or from thirteen separate values plus extended properties. Both constructors
 * store the extended properties in RequestObject and copy every other value unchanged. Gson then
 * writes each field under the key in its @SerializedName annotation. Money amounts and rates stay
 * strings, so their formatting is whatever the caller supplies.
 */
package com.obledor.android.core.model.network.request.savingProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestNewTermDeposit extends RequestObject {

    /**
     * Fixed Java serialization id. It only matters if RequestObject makes the class Serializable.
     */
    private static final long serialVersionUID = 675520754861103444L;

    @SerializedName("TermDepositProductId")
    private String termDepositProductId;

    @SerializedName("TermDepositProductDescription")
    private String termDepositProductDescription;

    @SerializedName("CurrentAccountNumber")
    private String currentAccountNumber;

    /**
     * Kept as a String, so no numeric parsing or rounding happens here; "100.50" is sent as the
     * text "100.50".
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * The key is spelled Lenght, as in the annotation, and the field and its accessors use the
     * same spelling. Renaming the field alone would not change the JSON key.
     */
    @SerializedName("Lenght")
    private Integer lenght;

    @SerializedName("LenghtTypeId")
    private String lenghtTypeId;

    @SerializedName("MaturityTypeId")
    private String maturityTypeId;

    /**
     * Boxed Boolean, like capitalizeInterest, so it has three states: true, false, or null. Under
     * Gson's default settings null omits the key rather than sending false.
     */
    @SerializedName("AutoRenewal")
    private Boolean autoRenewal;

    @SerializedName("BeginDate")
    private String beginDate;

    @SerializedName("CapitalizeInterest")
    private Boolean capitalizeInterest;

    @SerializedName("InterestRate")
    private String interestRate;

    @SerializedName("MonthlyReinforcementValue")
    private String monthlyReinforcementValue;

    /**
     * Reads every value from the input object's getters, in field order. A null input throws
     * NullPointerException at the first call before any field is set. The extended properties come
     * from the input too, so they need not be passed separately.
     */
    public RequestNewTermDeposit(NewTermDepositInput input) {
        super(input.getExtendedProperties());
        this.termDepositProductId = input.getTermDepositProductId();
        this.termDepositProductDescription = input.getTermDepositProductDescription();
        this.currentAccountNumber = input.getCurrentAccountNumber();
        this.amount = input.getAmount();
        this.currency = input.getCurrency();
        this.lenght = input.getLenght();
        this.lenghtTypeId = input.getLenghtTypeId();
        this.maturityTypeId = input.getMaturityTypeId();
        this.autoRenewal = input.getAutoRenewal();
        this.beginDate = input.getBeginDate();
        this.capitalizeInterest = input.getCapitalizeInterest();
        this.interestRate = input.getInterestRate();
        this.monthlyReinforcementValue = input.getMonthlyReinforcementValue();
    }

    /**
     * Takes the values in field order, but with extendedProperties last, unlike the other request
     * classes, which take it first. Callers must follow this order. Adjacent String parameters
     * such as amount and currency would compile if swapped.
     */
    public RequestNewTermDeposit(String termDepositProductId, String termDepositProductDescription, String currentAccountNumber, String amount, String currency, Integer lenght, String lenghtTypeId, String maturityTypeId, Boolean autoRenewal, String beginDate, Boolean capitalizeInterest, String interestRate, String monthlyReinforcementValue, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.currentAccountNumber = currentAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public String getAmount() {
        return amount;
    }

    public Boolean getAutoRenewal() {
        return autoRenewal;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public Boolean getCapitalizeInterest() {
        return capitalizeInterest;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public Integer getLenght() {
        return lenght;
    }

    public String getLenghtTypeId() {
        return lenghtTypeId;
    }

    public String getMaturityTypeId() {
        return maturityTypeId;
    }

    public String getMonthlyReinforcementValue() {
        return monthlyReinforcementValue;
    }

    public String getTermDepositProductDescription() {
        return termDepositProductDescription;
    }

    public String getTermDepositProductId() {
        return termDepositProductId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCapitalizeInterest(Boolean capitalizeInterest) {
        this.capitalizeInterest = capitalizeInterest;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.currentAccountNumber = currentAccountNumber;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLenght(Integer lenght) {
        this.lenght = lenght;
    }

    public void setLenghtTypeId(String lenghtTypeId) {
        this.lenghtTypeId = lenghtTypeId;
    }

    public void setMaturityTypeId(String maturityTypeId) {
        this.maturityTypeId = maturityTypeId;
    }

    public void setMonthlyReinforcementValue(String monthlyReinforcementValue) {
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public void setTermDepositProductDescription(String termDepositProductDescription) {
        this.termDepositProductDescription = termDepositProductDescription;
    }

    public void setTermDepositProductId(String termDepositProductId) {
        this.termDepositProductId = termDepositProductId;
    }

    @Override
    public String toString() {
        // Prints every field of this class in declaration order, leaving out the extended
        // properties held by RequestObject.
        return "RequestNewTermDeposit{" +
                "termDepositProductId='" + termDepositProductId + '\'' +
                ", termDepositProductDescription='" + termDepositProductDescription + '\'' +
                ", currentAccountNumber='" + currentAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", lenght=" + lenght +
                ", lenghtTypeId='" + lenghtTypeId + '\'' +
                ", maturityTypeId='" + maturityTypeId + '\'' +
                ", autoRenewal=" + autoRenewal +
                ", beginDate='" + beginDate + '\'' +
                ", capitalizeInterest=" + capitalizeInterest +
                ", interestRate='" + interestRate + '\'' +
                ", monthlyReinforcementValue='" + monthlyReinforcementValue + '\'' +
                '}';
    }
}
