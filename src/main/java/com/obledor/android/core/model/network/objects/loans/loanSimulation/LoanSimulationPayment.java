/*
 * Describes one row of a loan simulation's payment schedule: a payment type, an installment
 * number, the payment split into principal, interest and tax amounts, a debt figure, a date and a
 * currency, plus a list of LoanSetupExpenses and extended properties. Gson maps each field to the
 * JSON key in its annotation, and because the class is Serializable the whole row, expense list
 * included, can go through Java serialization. Values are stored exactly as given, and nothing
 * here checks that the parts add up to the payment value or that installments are ordered.
 */
package com.obledor.android.core.model.network.objects.loans.loanSimulation;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanSimulationPayment implements Serializable {

    /**
     * Explicit stream version; keeping it fixed lets previously serialized payments still be read
     * after compatible edits, while changing it rejects them.
     */
    private static final long serialVersionUID = 6026920573238511700L;
    @SerializedName("PaymentTypeId")
    private String paymentTypeId;
    @SerializedName("PaymentTypeDescription")
    private String paymentTypeDescription;
    /**
     * Boxed, so it can hold null, which an int field could not; sorting, comparing or unboxing by
     * it must handle that case.
     */
    @SerializedName("InstallmentNumber")
    private Integer installmentNumber;
    @SerializedName("PaymentValue")
    private Float paymentValue;
    @SerializedName("PrincipalValue")
    private Float principalValue;
    @SerializedName("InterestValue")
    private Float interestValue;
    @SerializedName("TaxValue")
    private Float taxValue;
    @SerializedName("DebtValue")
    private Float debtValue;
    /**
     * Kept as the raw string, with no parsing or format check in this class, so any date
     * conversion belongs to the caller.
     */
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("CurrencyId")
    private String currencyId;
    /**
     * Concrete ArrayList type, which is Serializable; Java serialization of a payment also writes
     * each LoanSetupExpenses element in it.
     */
    @SerializedName("PaymentExpenses")
    private ArrayList<LoanSetupExpenses> paymentExpenses;
    @SerializedName("ExtendedProperties")
    private ExtendedPropertie extendedProperties;

    /**
     * Assigns every argument as is, with no null checks or copies, so the list passed in is the
     * same object this payment holds.
     */
    public LoanSimulationPayment(String paymentTypeId, String paymentTypeDescription, Integer installmentNumber,
                                 Float paymentValue, Float principalValue, Float interestValue, Float taxValue,
                                 Float debtValue, String paymentDate, String currencyId,
                                 ArrayList<LoanSetupExpenses> paymentExpenses, ExtendedPropertie extendedProperties) {
        this.paymentTypeId = paymentTypeId;
        this.paymentTypeDescription = paymentTypeDescription;
        this.installmentNumber = installmentNumber;
        this.paymentValue = paymentValue;
        this.principalValue = principalValue;
        this.interestValue = interestValue;
        this.taxValue = taxValue;
        this.debtValue = debtValue;
        this.paymentDate = paymentDate;
        this.currencyId = currencyId;
        this.paymentExpenses = paymentExpenses;
        this.extendedProperties = extendedProperties;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public Float getDebtValue() {
        return debtValue;
    }

    public ExtendedPropertie getExtendedProperties() {
        return extendedProperties;
    }

    public Integer getInstallmentNumber() {
        return installmentNumber;
    }

    public Float getInterestValue() {
        return interestValue;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * Returns the held list itself, so adding or removing elements through it changes this
     * payment.
     */
    public ArrayList<LoanSetupExpenses> getPaymentExpenses() {
        return paymentExpenses;
    }

    public String getPaymentTypeDescription() {
        return paymentTypeDescription;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public Float getPaymentValue() {
        return paymentValue;
    }

    public Float getPrincipalValue() {
        return principalValue;
    }

    public Float getTaxValue() {
        return taxValue;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebtValue(Float debtValue) {
        this.debtValue = debtValue;
    }

    public void setExtendedProperties(ExtendedPropertie extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setInstallmentNumber(Integer installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    public void setInterestValue(Float interestValue) {
        this.interestValue = interestValue;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentExpenses(ArrayList<LoanSetupExpenses> paymentExpenses) {
        this.paymentExpenses = paymentExpenses;
    }

    public void setPaymentTypeDescription(String paymentTypeDescription) {
        this.paymentTypeDescription = paymentTypeDescription;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setPaymentValue(Float paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setPrincipalValue(Float principalValue) {
        this.principalValue = principalValue;
    }

    public void setTaxValue(Float taxValue) {
        this.taxValue = taxValue;
    }

    @Override
    public String toString() {
        // Joins all fields into one line; the expense list prints through ArrayList.toString,
        // which uses each element's inherited Object.toString, so expenses show as class name and
        // hash code rather than their values.
        return "LoanSimulationPayment{" +
                "paymentTypeId='" + paymentTypeId + '\'' +
                ", paymentTypeDescription='" + paymentTypeDescription + '\'' +
                ", installmentNumber=" + installmentNumber +
                ", paymentValue=" + paymentValue +
                ", principalValue=" + principalValue +
                ", interestValue=" + interestValue +
                ", taxValue=" + taxValue +
                ", debtValue=" + debtValue +
                ", paymentDate='" + paymentDate + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", paymentExpenses=" + paymentExpenses +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
