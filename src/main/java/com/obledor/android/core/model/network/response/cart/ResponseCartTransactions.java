/*
 * Models the reply listing the transactions in a cart. The inner result holds the cart's UUID, its
 * created and modified stamps as raw text, and two lists of CartTransactionItem for
 * "TransactionsAvailable" and "TransactionsUnavailable". The outer class wraps that result in the
 * shared ResponseObject envelope. Callers read getResult() first and then the list they need,
 * checking each for null.
 */
package com.obledor.android.core.model.network.response.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ResponseCartTransactions extends ResponseObject {

    @SerializedName("Result")
    private ResponseCartTransactionsResult result;

    public ResponseCartTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCartTransactionsResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCartTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCartTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartTransactions{" +
                "result=" + result +
                '}';
    }

    public class ResponseCartTransactionsResult extends ResponseResultObject {

        /**
         * Starts as an empty list, but the constructor replaces it with its argument, so null
         * stays null.
         */
        @SerializedName("TransactionsAvailable")
        private List<CartTransactionItem> transactionsAvailable = new ArrayList<>();

        /**
         * Gson's built-in UUID adapter reads this from the JSON string. Text that is not a valid
         * UUID makes deserialization of the response fail.
         */
        @SerializedName("CartId")
        private UUID cartId;

        /**
         * Kept as the raw string from the payload with no date parsing. Any conversion is left to
         * the caller.
         */
        @SerializedName("Created")
        private String created;

        @SerializedName("Modified")
        private String modified;

        /**
         * Has no initializer, unlike transactionsAvailable, so it is null whenever the key is
         * missing.
         */
        @SerializedName("TransactionsUnavailable")
        private List<CartTransactionItem> transactionsUnavailable;

        /**
         * The arguments come in the order cartId, created, modified, available, unavailable. This
         * differs from the field declaration order, so match the arguments by type and name.
         */
        public ResponseCartTransactionsResult(List<ExtendedPropertie> extendedProperties, UUID cartId, String created, String modified, List<CartTransactionItem> transactionsAvailable, List<CartTransactionItem> transactionsUnavailable) {
            super(extendedProperties);
            this.cartId = cartId;
            this.created = created;
            this.modified = modified;
            this.transactionsAvailable = transactionsAvailable;
            this.transactionsUnavailable = transactionsUnavailable;
        }

        public UUID getCartId() {
            return cartId;
        }

        public String getCreated() {
            return created;
        }

        public String getModified() {
            return modified;
        }

        /**
         * Returns the stored list itself, so removing an entry through it changes this response.
         */
        public List<CartTransactionItem> getTransactionsAvailable() {
            return transactionsAvailable;
        }

        public List<CartTransactionItem> getTransactionsUnavailable() {
            return transactionsUnavailable;
        }

        public void setCartId(UUID cartId) {
            this.cartId = cartId;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public void setTransactionsAvailable(List<CartTransactionItem> transactionsAvailable) {
            this.transactionsAvailable = transactionsAvailable;
        }

        public void setTransactionsUnavailable(List<CartTransactionItem> transactionsUnavailable) {
            this.transactionsUnavailable = transactionsUnavailable;
        }

        /**
         * Quotes created and modified but not cartId. A null stamp prints as 'null' inside the
         * quotes.
         */
        @Override
        public String toString() {
            return "ResponseCartTransactionsResult{" +
                    "cartId=" + cartId +
                    ", created='" + created + '\'' +
                    ", modified='" + modified + '\'' +
                    ", transactionsAvailable=" + transactionsAvailable +
                    ", transactionsUnavailable=" + transactionsUnavailable +
                    '}';
        }
    }
}
