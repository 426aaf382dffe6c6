/*
 * Models a paged reply listing card transactions. The inner result maps "CardTransactions" to a
 * list of CardTransaction and carries "HasMorePages" and "Count" so the caller can decide whether
 * to fetch more. The outer class wraps that result in the shared ResponseObject envelope, with
 * error, messages, success, meta info and message passed to the superclass.
 */
package com.obledor.android.core.model.network.response.cardTransactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCardTransactions extends ResponseObject {

    /**
     * Pins the version that Java serialization uses for this class instead of one computed from
     * its members.
     */
    private static final long serialVersionUID = -3983622520016297486L;

    @SerializedName("Result")
    private ResponseCardTransactionsResult result;

    public ResponseCardTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCardTransactionsResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCardTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so creating one in code requires an enclosing
     * ResponseCardTransactions instance.
     */
    public class ResponseCardTransactionsResult extends ResponseResultObject {

        private static final long serialVersionUID = -5744135431788352365L;

        /**
         * Boxed Boolean that stays null when the key is absent. Compare it with
         * Boolean.TRUE.equals before branching on it.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        @SerializedName("Count")
        private Integer count;

        /**
         * The constructor overwrites this empty list with its argument, so passing null leaves the
         * field null.
         */
        @SerializedName("CardTransactions")
        private List<CardTransaction> cardTransactions = new ArrayList<>();

        /**
         * The arguments come in the order hasMorePages, count, transactions. The payment options
         * result takes the list first.
         */
        public ResponseCardTransactionsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<CardTransaction> cardTransactions) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.cardTransactions = cardTransactions;
        }

        /**
         * Returns the stored list directly, so changes made by a caller show up in this response.
         */
        public List<CardTransaction> getCardTransactions() {
            return cardTransactions;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setCardTransactions(List<CardTransaction> cardTransactions) {
            this.cardTransactions = cardTransactions;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseCardTransactionsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", cardTransactions=" + cardTransactions +
                    '}';
        }
    }
}
