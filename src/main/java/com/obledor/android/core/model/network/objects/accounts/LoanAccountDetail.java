/*
 * Carries the loan-specific values nested under an account's LoanAccountDetail key. Gson maps each
 * capitalised JSON key onto the field annotated with it. Every amount, rate and date stays an
 * unparsed string, so formatting and arithmetic belong to whoever reads it. The class only stores
 * and returns values, and no method derives one field from another.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanAccountDetail implements Serializable {

    /**
     * Same number as in GenericAccount and SavingAccountDetail. Each class is checked on its own
     * during deserialization, so the shared value ties nothing together, but altering it breaks
     * reading of previously serialized loan details.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    /**
     * The annotation value must match the incoming key exactly, spelling included. Renaming the
     * field or its getter and setter is harmless only while this string stays as written.
     */
    @SerializedName(value = "LoandId")
    private String LoandId;

    @SerializedName(value = "StartingValue")
    private String StartingValue;

    @SerializedName(value = "RemainingValue")
    private String RemainingValue;

    /**
     * Kept as text, so no scale or percent convention is applied here.
     */
    @SerializedName(value = "Rate")
    private String Rate;

    /**
     * Dates stay as text in whatever format arrives. Comparing them as strings gives date order
     * only when the format puts the year first and uses fixed widths.
     */
    @SerializedName(value = "StartDate")
    private String StartDate;

    @SerializedName(value = "EndDate")
    private String EndDate;

    @SerializedName(value = "NextPaymentDate")
    private String NextPaymentDate;

    @SerializedName(value = "NextPaymentValue")
    private String NextPaymentValue;

    @SerializedName(value = "LastPaymentDate")
    private String LastPaymentDate;

    @SerializedName(value = "IrregularCapital")
    private String IrregularCapital;

    @SerializedName(value = "UnpaidInterest")
    private String UnpaidInterest;

    @SerializedName(value = "RemainingBalance")
    private String RemainingBalance;

    /**
     * The initializer gives an empty list, but the only constructor overwrites it with its
     * argument. A null passed there leaves this field null.
     */
    @SerializedName(value = "ExtendedProperties")
    private List<ExtendedPropertie> ExtendedProperties = new ArrayList<>();

    /**
     * Assigns all thirteen fields in parameter order, without copying or checking. Many
     * consecutive parameters are Strings, so arguments swapped by position still compile and go
     * unnoticed.
     */
    public LoanAccountDetail(String loandId, String startingValue, String remainingValue, String rate, String startDate, String endDate, String nextPaymentDate, String nextPaymentValue, String lastPaymentDate, String irregularCapital, String unpaidInterest, String remainingBalance, List<ExtendedPropertie> extendedProperties) {
        LoandId = loandId;
        StartingValue = startingValue;
        RemainingValue = remainingValue;
        Rate = rate;
        StartDate = startDate;
        EndDate = endDate;
        NextPaymentDate = nextPaymentDate;
        NextPaymentValue = nextPaymentValue;
        LastPaymentDate = lastPaymentDate;
        IrregularCapital = irregularCapital;
        UnpaidInterest = unpaidInterest;
        RemainingBalance = remainingBalance;
        ExtendedProperties = extendedProperties;
    }

    public String getEndDate() {
        return EndDate;
    }

    /**
     * Returns the live list held by this object, so changes made through it are not isolated.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return ExtendedProperties;
    }

    public String getIrregularCapital() {
        return IrregularCapital;
    }

    public String getLastPaymentDate() {
        return LastPaymentDate;
    }

    public String getLoandId() {
        return LoandId;
    }

    public String getNextPaymentDate() {
        return NextPaymentDate;
    }

    public String getNextPaymentValue() {
        return NextPaymentValue;
    }

    public String getRate() {
        return Rate;
    }

    public String getRemainingBalance() {
        return RemainingBalance;
    }

    public String getRemainingValue() {
        return RemainingValue;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartingValue() {
        return StartingValue;
    }

    public String getUnpaidInterest() {
        return UnpaidInterest;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Replaces the list reference; earlier holders of the old list keep it unchanged.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        ExtendedProperties = extendedProperties;
    }

    public void setIrregularCapital(String irregularCapital) {
        IrregularCapital = irregularCapital;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        LastPaymentDate = lastPaymentDate;
    }

    public void setLoandId(String loandId) {
        LoandId = loandId;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        NextPaymentDate = nextPaymentDate;
    }

    public void setNextPaymentValue(String nextPaymentValue) {
        NextPaymentValue = nextPaymentValue;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public void setRemainingBalance(String remainingBalance) {
        RemainingBalance = remainingBalance;
    }

    public void setRemainingValue(String remainingValue) {
        RemainingValue = remainingValue;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStartingValue(String startingValue) {
        StartingValue = startingValue;
    }

    public void setUnpaidInterest(String unpaidInterest) {
        UnpaidInterest = unpaidInterest;
    }
}
