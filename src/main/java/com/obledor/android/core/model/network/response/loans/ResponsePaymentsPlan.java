/*
 * Holds one page of a loan's payment plan as returned by the server. The outer class passes the
 * common response envelope to ResponseObject and keeps the nested result from the "Result" JSON
 * key. That result holds a more-pages flag, a count and the list of LoanPayment entries, all
 * mapped by Gson from the keys named in their annotations.
 */
package com.obledor.android.core.model.network.response.loans;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentsPlan extends ResponseObject {
    private static final long serialVersionUID = 3921726086156412474L;

    /**
     * Stays null when the JSON has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseFinancialRecordsResult result;

    public ResponsePaymentsPlan(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfoObj, String token, ResponseFinancialRecordsResult result) {
        super(error, messages, success, metaInfoObj, token);
        this.result = result;
    }

    public ResponseFinancialRecordsResult getResult() {
        return result;
    }

    public void setResult(ResponseFinancialRecordsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentsPlan{" +
                "result=" + result +
                '}';
    }

    /**
     * This inner class is non-static, so each instance is tied to an enclosing
     * ResponsePaymentsPlan.
     */
    public class ResponseFinancialRecordsResult extends ResponseResultObject {
        private static final long serialVersionUID = 3179762327569886291L;

        /**
         * Paging flag as sent by the server; this class does not request further pages itself.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * Taken from the JSON as is and never compared with loanPayments.size().
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * This empty list survives only when the constructor is not run; the constructor assigns
         * its argument, so passing null leaves the field null.
         */
        @SerializedName("LoanPayments")
        private List<LoanPayment> loanPayments = new ArrayList<>();

        public ResponseFinancialRecordsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<LoanPayment> loanPayments) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.loanPayments = loanPayments;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it also change
         * this result.
         */
        public List<LoanPayment> getLoanPayments() {
            return loanPayments;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        /**
         * Keeps the given list by reference; later changes to that list show up here.
         */
        public void setLoanPayments(List<LoanPayment> loanPayments) {
            this.loanPayments = loanPayments;
        }

        /**
         * The payments are printed through the List's own toString(), which calls toString() on
         * each LoanPayment.
         */
        @Override
        public String toString() {
            return "ResponseFinancialRecordsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", loanPayments=" + loanPayments +
                    '}';
        }
    }
}
