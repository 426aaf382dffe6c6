/*
 * Carries every input of a loan simulation as one request body. It holds identifiers for loan
 * type, currency, product and account, amounts as Float, durations and an index as Integer, a
 * payment frequency string and a start Date. Each field goes to Gson under the JSON key in its
 * annotation, and the list goes to RequestObject. Getters and setters expose the fields one by one
 * without checks. All numeric fields are boxed, so any of them can be left null instead of
 * defaulting to zero.
 */
package com.obledor.android.core.model.network.request.loans.loanSimulation;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.IntegerCharAppender;

import java.util.Date;
import java.util.List;

public class RequestLoanSimulation extends RequestObject {

    private static final long serialVersionUID = 3624560086446415011L;

    @SerializedName("LoanTypeId")
    private String loanTypeId;

    @SerializedName("CurrencyId")
    private String currencyId;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * A Float keeps about seven significant digits. For example, 1234567.89 is stored as
     * 1234567.875, the nearest float, because floats near one million are spaced 0.125 apart.
     */
    @SerializedName("LoanAmount")
    private Float loanAmount;

    @SerializedName("LoanDuration")
    private Integer loanDuration;

    @SerializedName("PaymentFrequency")
    private String paymentFrequency;

    @SerializedName("InterestOnlyPeriodDuration")
    private Integer interestOnlyPeriodDuration;

    @SerializedName("CollateralValue")
    private Float collateralValue;

    @SerializedName("InitialPayment")
    private Float initialPayment;

    @SerializedName("BalloonPayment")
    private Float balloonPayment;

    /**
     * The date is written in whatever form the Gson instance in use is configured for; this class
     * sets no date format of its own.
     */
    @SerializedName("StartDate")
    private Date startDate;

    @SerializedName("CurrentPaymentIndex")
    private Integer currentPaymentIndex;

    /**
     * Thirteen values follow the list in a fixed order. Three Integer parameters (loanDuration,
     * interestOnlyPeriodDuration, currentPaymentIndex) and four Float ones are spread across it,
     * and collateralValue, initialPayment and balloonPayment sit side by side. A swapped pair of
     * the same type compiles and silently changes the simulation.
     */
    public RequestLoanSimulation(List<ExtendedPropertie> list, String loanTypeId, String currencyId, String productId, String accountNumber, Float loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, Float collateralValue, Float initialPayment, Float balloonPayment, Date startDate, Integer currentPaymentIndex) {
        super(list);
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
        // The Date reference is stored as given, and getStartDate returns the same object. A
        // caller that later mutates that Date also changes this request's start date.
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

    @Override
    public String toString() {
        // Strings are quoted, while numbers and the date are not. A null Float or Integer prints
        // as null. The Date prints through its own toString, which uses the JVM's default time
        // zone. The last field and the closing brace are handed to
        // IntegerCharAppender.appendInteger.
        return IntegerCharAppender.appendInteger(new StringBuilder("RequestLoanSimulation{loanTypeId='").append(loanTypeId).append("', currencyId='").append(currencyId).append("', productId='").append(productId).append("', accountNumber='").append(accountNumber).append("', loanAmount=").append(loanAmount).append(", loanDuration=").append(loanDuration).append(", paymentFrequency='").append(paymentFrequency).append("', interestOnlyPeriodDuration=").append(interestOnlyPeriodDuration).append(", collateralValue=").append(collateralValue).append(", initialPayment=").append(initialPayment).append(", balloonPayment=").append(balloonPayment).append(", startDate=").append(startDate).append(", currentPaymentIndex="), currentPaymentIndex, '}');
    }
}
