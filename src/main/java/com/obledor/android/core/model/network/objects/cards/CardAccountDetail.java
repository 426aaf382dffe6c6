/*
 * Holds the detail of one card account, read from JSON by Gson and passed between components
 * through Java serialization. Each of the fourteen values is a String kept exactly as received,
 * amounts and dates included. Nothing here parses, rounds or checks a date, so callers must
 * convert the values themselves. The constructor and setters write the fields, the getters read
 * them back, and toString renders them all in declaration order. No argument is checked, so every
 * value, null included, is stored as given.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

public class CardAccountDetail implements Serializable {
    /**
     * The id is explicit, so adding a field later still lets older serialized copies load, with
     * the new field left null. Changing this number makes every earlier serialized copy fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("LastMonthCloseDate")
    private String lastMonthCloseDate;

    @SerializedName("LastExtractDate")
    private String lastExtractDate;

    @SerializedName("TemporaryLimit")
    private String temporaryLimit;

    @SerializedName("LimitTemporaryDate")
    private String limitTemporaryDate;

    @SerializedName("PendingOperation")
    private String pendingOperation;

    @SerializedName("InterestRate")
    private String interestRate;

    /**
     * The key must match the incoming JSON character for character, so keep its spelling even if
     * the Java field is renamed.
     */
    @SerializedName("MinimValue")
    private String minimValue;

    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("LastPaymentValue")
    private String lastPaymentValue;

    @SerializedName("LastPaymentDate")
    private String lastPaymentDate;

    @SerializedName("MonthValue")
    private String monthValue;

    @SerializedName("PaymentOptionForMonth")
    private String paymentOptionForMonth;

    @SerializedName("LastMonthlyClose")
    private String lastMonthlyClose;

    /**
     * dayToClose is kept as text like every other field here, so "5" and "05" are different values
     * and no numeric comparison happens in this class.
     */
    @SerializedName("DayToClose")
    private String dayToClose;

    /**
     * The parameters follow field declaration order and are all Strings, so two swapped arguments
     * compile without error. For example, passing a payment date where lastPaymentValue is
     * expected stores it there silently, so check argument positions at each call.
     */
    public CardAccountDetail(String lastMonthCloseDate, String lastExtractDate, String temporaryLimit, String limitTemporaryDate, String pendingOperation, String interestRate, String minimValue, String paymentDate, String lastPaymentValue, String lastPaymentDate, String monthValue, String paymentOptionForMonth, String lastMonthlyClose, String dayToClose) {
        this.lastMonthCloseDate = lastMonthCloseDate;
        this.lastExtractDate = lastExtractDate;
        this.temporaryLimit = temporaryLimit;
        this.limitTemporaryDate = limitTemporaryDate;
        this.pendingOperation = pendingOperation;
        this.interestRate = interestRate;
        this.minimValue = minimValue;
        this.paymentDate = paymentDate;
        this.lastPaymentValue = lastPaymentValue;
        this.lastPaymentDate = lastPaymentDate;
        this.monthValue = monthValue;
        this.paymentOptionForMonth = paymentOptionForMonth;
        this.lastMonthlyClose = lastMonthlyClose;
        this.dayToClose = dayToClose;
    }

    public String getDayToClose() {
        return dayToClose;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLastExtractDate() {
        return lastExtractDate;
    }

    public String getLastMonthCloseDate() {
        return lastMonthCloseDate;
    }

    public String getLastMonthlyClose() {
        return lastMonthlyClose;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getLastPaymentValue() {
        return lastPaymentValue;
    }

    public String getLimitTemporaryDate() {
        return limitTemporaryDate;
    }

    public String getMinimValue() {
        return minimValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentOptionForMonth() {
        return paymentOptionForMonth;
    }

    public String getPendingOperation() {
        return pendingOperation;
    }

    public String getTemporaryLimit() {
        return temporaryLimit;
    }

    /**
     * Like every setter here, this overwrites the field with no check, so passing null clears the
     * value, which then prints as 'null' in toString.
     */
    public void setDayToClose(String dayToClose) {
        this.dayToClose = dayToClose;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLastExtractDate(String lastExtractDate) {
        this.lastExtractDate = lastExtractDate;
    }

    public void setLastMonthCloseDate(String lastMonthCloseDate) {
        this.lastMonthCloseDate = lastMonthCloseDate;
    }

    public void setLastMonthlyClose(String lastMonthlyClose) {
        this.lastMonthlyClose = lastMonthlyClose;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setLastPaymentValue(String lastPaymentValue) {
        this.lastPaymentValue = lastPaymentValue;
    }

    public void setLimitTemporaryDate(String limitTemporaryDate) {
        this.limitTemporaryDate = limitTemporaryDate;
    }

    public void setMinimValue(String minimValue) {
        this.minimValue = minimValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentOptionForMonth(String paymentOptionForMonth) {
        this.paymentOptionForMonth = paymentOptionForMonth;
    }

    public void setPendingOperation(String pendingOperation) {
        this.pendingOperation = pendingOperation;
    }

    public void setTemporaryLimit(String temporaryLimit) {
        this.temporaryLimit = temporaryLimit;
    }

    /**
     * Every value, even null, is wrapped in single quotes. StringBuilder.append writes the text
     * null for a null String, so a missing lastMonthCloseDate prints as lastMonthCloseDate='null'
     * and cannot be told apart from the literal text "null".
     */
    @Override
    public String toString() {
        // The builder is handed to StringAppender.appendStrings with the last field and the closing "'}"
        // rather than appended directly, so the final value and suffix join here.
        return StringAppender.appendStrings(new StringBuilder("CardAccountDetail{lastMonthCloseDate='").append(lastMonthCloseDate)
                .append("', lastExtractDate='").append(lastExtractDate)
                .append("', temporaryLimit='").append(temporaryLimit)
                .append("', limitTemporaryDate='").append(limitTemporaryDate)
                .append("', pendingOperation='").append(pendingOperation)
                .append("', interestRate='").append(interestRate)
                .append("', minimValue='").append(minimValue)
                .append("', paymentDate='").append(paymentDate)
                .append("', lastPaymentValue='").append(lastPaymentValue)
                .append("', lastPaymentDate='").append(lastPaymentDate)
                .append("', monthValue='").append(monthValue)
                .append("', paymentOptionForMonth='").append(paymentOptionForMonth)
                .append("', lastMonthlyClose='").append(lastMonthlyClose)
                .append("', dayToClose='"), dayToClose, "'}");
    }
}
