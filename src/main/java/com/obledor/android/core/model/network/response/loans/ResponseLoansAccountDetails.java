/*
 * Holds the reply to a loan account details request as a plain data object. The outer class passes
 * the shared response envelope (error, messages, success flag, meta info, token) to ResponseObject
 * and keeps one nested result read from the "Result" JSON key. The nested inner class carries the
 * loan's identifiers, amounts, dates and payment counters, each mapped by Gson from the JSON key
 * in its @SerializedName annotation. No field is computed or checked here; values are stored and
 * returned exactly as received or set.
 */
package com.obledor.android.core.model.network.response.loans;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseLoansAccountDetails extends ResponseObject {
    /**
     * A fixed serialVersionUID makes Java serialization use this version number instead of one
     * computed from the class layout.
     */
    private static final long serialVersionUID = 7640121187065604171L;

    /**
     * Gson fills this from the "Result" key; if the key is absent, the field stays null and
     * getResult() returns null.
     */
    @SerializedName("Result")
    private ResponseCreditAccountDetailsResult result;

    /**
     * The five envelope arguments go to ResponseObject unchanged; only the result is stored in
     * this class.
     */
    public ResponseLoansAccountDetails(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfoObj, String token, ResponseCreditAccountDetailsResult result) {
        super(error, messages, success, metaInfoObj, token);
        this.result = result;
    }

    public ResponseCreditAccountDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseCreditAccountDetailsResult result) {
        this.result = result;
    }

    /**
     * Prints only the result, through its own toString(); a null result prints as "result=null",
     * and no envelope fields are included.
     */
    @Override
    public String toString() {
        return "ResponseLoansAccountDetails{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * ResponseLoansAccountDetails, and direct construction needs an outer instance, as in
     * outer.new ResponseCreditAccountDetailsResult(...).
     */
    public class ResponseCreditAccountDetailsResult extends ResponseResultObject {
        private static final long serialVersionUID = 652588452213238245L;

        @SerializedName("LoanId")
        private String loanId;

        @SerializedName("StartingValue")
        private Double startingValue;

        @SerializedName("Rate")
        private Double rate;

        /**
         * All dates are kept as the raw strings from the JSON; nothing in this class parses or
         * validates their format.
         */
        @SerializedName("StartDate")
        private String startDate;

        @SerializedName("EndDate")
        private String endDate;

        @SerializedName("NextPaymentDate")
        private String nextPaymentDate;

        /**
         * Amounts and the rate use boxed Double, so null can stand for a value the server left
         * out.
         */
        @SerializedName("NextPaymentValue")
        private Double nextPaymentValue;

        @SerializedName("LastPaymentDate")
        private String lastPaymentDate;

        @SerializedName("IrregularCapital")
        private Double irregularCapital;

        @SerializedName("UnpaidInterest")
        private Double unpaidInterest;

        @SerializedName("RemainingBalance")
        private Double remainingBalance;

        /**
         * Unlike the two Integer counters below, this index is a Double, so a caller that needs a
         * whole-number index must convert it.
         */
        @SerializedName("CurrentPaymentIndex")
        private Double currentPaymentIndex;

        @SerializedName("LoanDuration")
        private Integer loanDuration;

        @SerializedName("TotalPayments")
        private Integer totalPayments;

        @SerializedName("CurrencyId")
        private String currencyId;

        @SerializedName("LoanTypeId")
        private String loanTypeId;

        @SerializedName("LoanProductId")
        private String loanProductId;

        /**
         * All eighteen arguments are positional, and many share a type (ten Strings... rather,
         * several Strings and Doubles in a row), so swapping two same-typed arguments compiles
         * without error and silently stores values in the wrong fields; the call must follow this
         * exact order.
         */
        public ResponseCreditAccountDetailsResult(List<ExtendedPropertie> extendedProperties, String loanId, Double startingValue, Double rate, String startDate, String endDate, String nextPaymentDate, Double nextPaymentValue, String lastPaymentDate, Double irregularCapital, Double unpaidInterest, Double remainingBalance, Double currentPaymentIndex, Integer loanDuration, Integer totalPayments, String currencyId, String loanTypeId, String loanProductId) {
            // The extended properties list goes to ResponseResultObject; the other seventeen
            // values are stored here without copying or checks.
            super(extendedProperties);
            this.loanId = loanId;
            this.startingValue = startingValue;
            this.rate = rate;
            this.startDate = startDate;
            this.endDate = endDate;
            this.nextPaymentDate = nextPaymentDate;
            this.nextPaymentValue = nextPaymentValue;
            this.lastPaymentDate = lastPaymentDate;
            this.irregularCapital = irregularCapital;
            this.unpaidInterest = unpaidInterest;
            this.remainingBalance = remainingBalance;
            this.currentPaymentIndex = currentPaymentIndex;
            this.loanDuration = loanDuration;
            this.totalPayments = totalPayments;
            this.currencyId = currencyId;
            this.loanTypeId = loanTypeId;
            this.loanProductId = loanProductId;
        }

        public String getLoanId() {
            return loanId;
        }

        /**
         * Every getter returns the boxed value, which may be null; assigning it to a primitive
         * double or int unboxes it and throws NullPointerException when it is null.
         */
        public Double getStartingValue() {
            return startingValue;
        }

        public Double getRate() {
            return rate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNextPaymentDate() {
            return nextPaymentDate;
        }

        public Double getNextPaymentValue() {
            return nextPaymentValue;
        }

        public String getLastPaymentDate() {
            return lastPaymentDate;
        }

        public Double getIrregularCapital() {
            return irregularCapital;
        }

        public Double getUnpaidInterest() {
            return unpaidInterest;
        }

        public Double getRemainingBalance() {
            return remainingBalance;
        }

        public Double getCurrentPaymentIndex() {
            return currentPaymentIndex;
        }

        public Integer getLoanDuration() {
            return loanDuration;
        }

        public Integer getTotalPayments() {
            return totalPayments;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public String getLoanTypeId() {
            return loanTypeId;
        }

        public String getLoanProductId() {
            return loanProductId;
        }

        /**
         * The setters store whatever they are given, including null, with no range or format
         * check.
         */
        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public void setStartingValue(Double startingValue) {
            this.startingValue = startingValue;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setNextPaymentDate(String nextPaymentDate) {
            this.nextPaymentDate = nextPaymentDate;
        }

        public void setNextPaymentValue(Double nextPaymentValue) {
            this.nextPaymentValue = nextPaymentValue;
        }

        public void setLastPaymentDate(String lastPaymentDate) {
            this.lastPaymentDate = lastPaymentDate;
        }

        public void setIrregularCapital(Double irregularCapital) {
            this.irregularCapital = irregularCapital;
        }

        public void setUnpaidInterest(Double unpaidInterest) {
            this.unpaidInterest = unpaidInterest;
        }

        public void setRemainingBalance(Double remainingBalance) {
            this.remainingBalance = remainingBalance;
        }

        public void setCurrentPaymentIndex(Double currentPaymentIndex) {
            this.currentPaymentIndex = currentPaymentIndex;
        }

        public void setLoanDuration(Integer loanDuration) {
            this.loanDuration = loanDuration;
        }

        public void setTotalPayments(Integer totalPayments) {
            this.totalPayments = totalPayments;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setLoanTypeId(String loanTypeId) {
            this.loanTypeId = loanTypeId;
        }

        public void setLoanProductId(String loanProductId) {
            this.loanProductId = loanProductId;
        }

        /**
         * String fields are wrapped in single quotes and numbers are not, so loanId "A1" with rate
         * 2.5 prints as loanId='A1', rate=2.5, while a null loanId prints as loanId='null'.
         */
        @Override
        public String toString() {
            return "ResponseCreditAccountDetailsResult{" +
                    "loanId='" + loanId + '\'' +
                    ", startingValue=" + startingValue +
                    ", rate=" + rate +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", nextPaymentDate='" + nextPaymentDate + '\'' +
                    ", nextPaymentValue=" + nextPaymentValue +
                    ", lastPaymentDate='" + lastPaymentDate + '\'' +
                    ", irregularCapital=" + irregularCapital +
                    ", unpaidInterest=" + unpaidInterest +
                    ", remainingBalance=" + remainingBalance +
                    ", currentPaymentIndex=" + currentPaymentIndex +
                    ", loanDuration=" + loanDuration +
                    ", totalPayments=" + totalPayments +
                    ", currencyId='" + currencyId + '\'' +
                    ", loanTypeId='" + loanTypeId + '\'' +
                    ", loanProductId='" + loanProductId + '\'' +
                    '}';
        }
    }
}
