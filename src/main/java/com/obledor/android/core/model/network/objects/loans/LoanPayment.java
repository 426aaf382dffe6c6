/*
 * Holds one loan payment entry as Gson maps it from JSON keys such as "PaymentValue" or
 * "SituationId", together with its nested expense entries and extended properties. The constructor
 * builds an entry directly, and the getters and setters read or replace single fields with no
 * checks. Every date, amount and id stays the raw string it arrived as, so any parsing, rounding
 * or currency handling is left to callers. The class is Serializable, so whole entries, including
 * their lists, can go through Java serialization.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanPayment implements Serializable {

    /**
     * Java serialization checks this value when reading a stored instance back, so changing it
     * makes earlier serialized LoanPayment data fail to load. Gson skips static fields, so the
     * value never appears in JSON.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("InstallmentNumber")
    private String installmentNumber;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("PaymentTypeId")
    private String paymentTypeId;
    @SerializedName("PaymentTypeDescription")
    private String paymentTypeDescription;
    @SerializedName("PaymentValue")
    private String paymentValue;
    @SerializedName("PrincipalValue")
    private String principalValue;
    @SerializedName("InterestValue")
    private String interestValue;
    @SerializedName("TaxValue")
    private String taxValue;
    @SerializedName("DebtValue")
    private String debtValue;
    @SerializedName("CurrencyId")
    private String currencyId;
    @SerializedName("SituationId")
    private String situationId;
    @SerializedName("SituationDescription")
    private String situationDescription;
    @SerializedName("SituationDate")
    private String situationDate;
    /**
     * The empty list is only a starting value: the constructor and setPaymentExpenses replace it
     * with whatever they are given, null included. Callers should therefore be ready for null as
     * well as for an empty list.
     */
    @SerializedName("PaymentExpenses")
    private List<PaymentExpense> paymentExpenses = new ArrayList<>();
    /**
     * Serializing a LoanPayment succeeds only if the list stored here and every element in it can
     * themselves be serialized.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    /**
     * The fields are stored in parameter order and every argument is kept as given, without
     * copying or checks, so a caller passing a list shares it with this object.
     */
    public LoanPayment(String installmentNumber, String paymentDate, String paymentTypeId, String paymentTypeDescription, String paymentValue,
                       String principalValue, String interestValue, String taxValue, String debtValue, String currencyId, String situationId, String situationDescription, String situationDate,
                       List<PaymentExpense> paymentExpenses, List<ExtendedPropertie> extendedProperties) {
        this.installmentNumber = installmentNumber;
        this.paymentDate = paymentDate;
        this.paymentTypeId = paymentTypeId;
        this.paymentTypeDescription = paymentTypeDescription;
        this.paymentValue = paymentValue;
        this.principalValue = principalValue;
        this.interestValue = interestValue;
        this.taxValue = taxValue;
        this.debtValue = debtValue;
        this.currencyId = currencyId;
        this.situationId = situationId;
        this.situationDescription = situationDescription;
        this.situationDate = situationDate;
        this.paymentExpenses = paymentExpenses;
        this.extendedProperties = extendedProperties;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getDebtValue() {
        return debtValue;
    }

    public void setDebtValue(String debtValue) {
        this.debtValue = debtValue;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public void setInstallmentNumber(String installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    public String getInterestValue() {
        return interestValue;
    }

    public void setInterestValue(String interestValue) {
        this.interestValue = interestValue;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * The list itself is returned, not a copy, so adding or removing expenses through it changes
     * this payment and shows up in toString.
     */
    public List<PaymentExpense> getPaymentExpenses() {
        return paymentExpenses;
    }

    public void setPaymentExpenses(List<PaymentExpense> paymentExpenses) {
        this.paymentExpenses = paymentExpenses;
    }

    public String getPaymentTypeDescription() {
        return paymentTypeDescription;
    }

    public void setPaymentTypeDescription(String paymentTypeDescription) {
        this.paymentTypeDescription = paymentTypeDescription;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public String getPrincipalValue() {
        return principalValue;
    }

    public void setPrincipalValue(String principalValue) {
        this.principalValue = principalValue;
    }

    public String getSituationDate() {
        return situationDate;
    }

    public void setSituationDate(String situationDate) {
        this.situationDate = situationDate;
    }

    public String getSituationDescription() {
        return situationDescription;
    }

    public void setSituationDescription(String situationDescription) {
        this.situationDescription = situationDescription;
    }

    public String getSituationId() {
        return situationId;
    }

    public void setSituationId(String situationId) {
        this.situationId = situationId;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * The output is for logs and debugging, and its quoting is not a stable format: string fields
     * are wrapped in single quotes, so a null field prints as 'null' and cannot be told apart from
     * the text "null". Lists print through their own toString, which makes each PaymentExpense
     * appear in its own brace format. For example, installmentNumber "3" and an empty expense list
     * give LoanPayment{installmentNumber='3', ..., paymentExpenses=[], extendedProperties=null}
     * when no extended properties were set.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LoanPayment{");
        sb.append("installmentNumber='").append(installmentNumber).append('\'');
        sb.append(", paymentDate='").append(paymentDate).append('\'');
        sb.append(", paymentTypeId='").append(paymentTypeId).append('\'');
        sb.append(", paymentTypeDescription='").append(paymentTypeDescription).append('\'');
        sb.append(", paymentValue='").append(paymentValue).append('\'');
        sb.append(", principalValue='").append(principalValue).append('\'');
        sb.append(", interestValue='").append(interestValue).append('\'');
        sb.append(", taxValue='").append(taxValue).append('\'');
        sb.append(", debtValue='").append(debtValue).append('\'');
        sb.append(", currencyId='").append(currencyId).append('\'');
        sb.append(", situationId='").append(situationId).append('\'');
        sb.append(", situationDescription='").append(situationDescription).append('\'');
        sb.append(", situationDate='").append(situationDate).append('\'');
        sb.append(", paymentExpenses=").append(paymentExpenses);
        sb.append(", extendedProperties=");
        sb.append(extendedProperties).append('}');
        return sb.toString();
    }
}
