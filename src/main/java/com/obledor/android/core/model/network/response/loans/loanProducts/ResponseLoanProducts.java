/*
 * Holds the decoded reply of a loan products listing. The outer object carries the inherited
 * status fields plus the "Result" payload, and that payload holds a count, a more-pages flag and
 * the list of LoanProduct items. Callers read getResult() first and then its getters, checking for
 * null at each step. Neither class computes anything; they only store and print what they are
 * given.
 */
package com.obledor.android.core.model.network.response.loans.loanProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.List;

public class ResponseLoanProducts extends ResponseObject {
    private static final long serialVersionUID = 7085329592598893208L;

    /**
     * Gson matches this field to the "Result" key by the annotation string, so that string must
     * stay equal to the key while the Java name is free to change.
     */
    @SerializedName("Result")
    private ResponseLoanProductsResult result;

    public ResponseLoanProducts(ErrorObj error, List<ApiMessages> warnings, MetaInfoObj metaInfo, String listRequestId, String operationId, ProgressObj progress, Boolean success, String message, ResponseLoanProductsResult result) {
        super(error, warnings, metaInfo, listRequestId, operationId, progress, success, message);
        this.result = result;
    }

    public ResponseLoanProductsResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLoanProducts{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating it with new needs an enclosing ResponseLoanProducts
     * instance, written outer.new ResponseLoanProductsResult(...).
     */
    public class ResponseLoanProductsResult extends ResponseResultObject{
        private static final long serialVersionUID = -4602589485370159618L;

        /**
         * Kept as text rather than a number, so a caller that needs arithmetic must parse it and
         * handle a null or non-numeric value.
         */
        @SerializedName("Count")
        private String count;
        @SerializedName("HasMorePages")
        private boolean hasMorePages;
        @SerializedName("LoanProducts")
        private List<LoanProduct> loanProductList;

        public ResponseLoanProductsResult(List<ExtendedPropertie> extendedProperties, String count, boolean hasMorePages, List<LoanProduct> loanProductList) {
            super(extendedProperties);
            this.count = count;
            this.hasMorePages = hasMorePages;
            this.loanProductList = loanProductList;
        }

        public String getCount() {
            return count;
        }

        public List<LoanProduct> getLoanProductList() {
            return loanProductList;
        }

        public boolean isHasMorePages() {
            return hasMorePages;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHasMorePages(boolean morePages) {
            hasMorePages = morePages;
        }

        public void setLoanProductList(List<LoanProduct> loanProductList) {
            this.loanProductList = loanProductList;
        }

        @Override
        public String toString() {
            return ListAppender.appendList(new StringBuilder("ResponseLoanProductsResult{" +
                            "count='" + count + '\'' +
                            ", hasMorePages=" + hasMorePages +
                            ", loanProductList="), loanProductList, '}');
        }
    }
}
