/*
 * Collects the parameters of a loan simulation: identifiers for loan type, currency, product and
 * account; an amount and duration; a payment frequency string; an interest-only period;
 * collateral, initial and balloon payments; a start date; and a current payment index. Every value
 * is a boxed or reference type, so each may be null. The two constructors store the values
 * unchanged and differ only in whether a custom field map reaches BaseInput. No check ties the
 * values together; for example, nothing compares initialPayment or balloonPayment with loanAmount.
 */
package com.obledor.android.core.model.input.loanSimulation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MakeLoanSimulationInput extends BaseInput {
    private String loanTypeId;
    private String currencyId;
    private String productId;
    private String accountNumber;
    /**
     * Amounts are single-precision Float, which holds about seven significant digits. For example,
     * 12345678.9f is stored as 12345679.0, so larger figures lose their lower digits.
     */
    private Float loanAmount;
    /**
     * loanDuration and interestOnlyPeriodDuration carry no unit in this class, and nothing keeps
     * interestOnlyPeriodDuration within loanDuration.
     */
    private Integer loanDuration;
    private String paymentFrequency;
    private Integer interestOnlyPeriodDuration;
    private Float collateralValue;
    private Float initialPayment;
    private Float balloonPayment;
    /**
     * startDate is a mutable Date stored by reference, so changes the caller makes to that Date
     * object after construction also change this input.
     */
    private Date startDate;
    private Integer currentPaymentIndex;

    /**
     * Passes the operation type and extended properties to the superclass, then sets all thirteen
     * fields in declaration order.
     */
    public MakeLoanSimulationInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String loanTypeId, String currencyId, String productId, String accountNumber, Float loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, Float collateralValue, Float initialPayment, Float balloonPayment, Date startDate, Integer currentPaymentIndex) {
        super(operationType, extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currencyId = currencyId;
        this.productId = productId;
        this.accountNumber = accountNumber;
        this.loanAmount = loanAmount;
        this.loanDuration = loanDuration;
        this.paymentFrequency = paymentFrequency;
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
        this.collateralValue = collateralValue;
        this.initialPayment = initialPayment;
        this.balloonPayment = balloonPayment;
        this.startDate = startDate;
        this.currentPaymentIndex = currentPaymentIndex;
    }

    /**
     * Matches the shorter constructor except that the custom field map also goes to BaseInput.
     * When adding a field, keep the two assignment lists in step, or one construction path will
     * leave that field null.
     */
    public MakeLoanSimulationInput(Integer operationType, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customFields, String loanTypeId, String currencyId, String productId, String accountNumber, Float loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, Float collateralValue, Float initialPayment, Float balloonPayment, Date startDate, Integer currentPaymentIndex) {
        super(operationType, extendedProperties, customFields);
        this.loanTypeId = loanTypeId;
        this.currencyId = currencyId;
        this.productId = productId;
        this.accountNumber = accountNumber;
        this.loanAmount = loanAmount;
        this.loanDuration = loanDuration;
        this.paymentFrequency = paymentFrequency;
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
        this.collateralValue = collateralValue;
        this.initialPayment = initialPayment;
        this.balloonPayment = balloonPayment;
        this.startDate = startDate;
        this.currentPaymentIndex = currentPaymentIndex;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Float getBalloonPayment() {
        return balloonPayment;
    }

    public Float getCollateralValue() {
        return collateralValue;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public Integer getCurrentPaymentIndex() {
        return currentPaymentIndex;
    }

    public Float getInitialPayment() {
        return initialPayment;
    }

    public Integer getInterestOnlyPeriodDuration() {
        return interestOnlyPeriodDuration;
    }

    public Float getLoanAmount() {
        return loanAmount;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getPaymentFrequency() {
        return paymentFrequency;
    }

    public String getProductId() {
        return productId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalloonPayment(Float balloonPayment) {
        this.balloonPayment = balloonPayment;
    }

    public void setCollateralValue(Float collateralValue) {
        this.collateralValue = collateralValue;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrentPaymentIndex(Integer currentPaymentIndex) {
        this.currentPaymentIndex = currentPaymentIndex;
    }

    public void setInitialPayment(Float initialPayment) {
        this.initialPayment = initialPayment;
    }

    public void setInterestOnlyPeriodDuration(Integer interestOnlyPeriodDuration) {
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
    }

    public void setLoanAmount(Float loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * String fields appear in single quotes, while numbers and the date do not. Float values use
     * Float.toString, so 10000000f prints as 1.0E7. startDate uses Date.toString, which renders in
     * the default time zone. Values held by the superclass are not included.
     */
    @Override
    public String toString() {
        return "MakeLoanSimulationInput{" +
                "loanTypeId='" + loanTypeId + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", productId='" + productId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", loanAmount=" + loanAmount +
                ", loanDuration=" + loanDuration +
                ", paymentFrequency='" + paymentFrequency + '\'' +
                ", interestOnlyPeriodDuration=" + interestOnlyPeriodDuration +
                ", collateralValue=" + collateralValue +
                ", initialPayment=" + initialPayment +
                ", balloonPayment=" + balloonPayment +
                ", startDate=" + startDate +
                ", currentPaymentIndex=" + currentPaymentIndex +
                '}';
    }
}
