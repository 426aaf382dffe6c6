/*
 * Models the reply to a transfer request. ResponseObject keeps the shared envelope, and the inner
 * result holds the JSON "Result" object: the first account holder's name, the operation number and
 * the cost, all as plain strings. Gson fills each field from its @SerializedName key, and these
 * keys must match the JSON exactly, case included. The constructors build the same shape directly
 * without Gson.
 */
package com.obledor.android.core.model.network.response.transfer;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseGenericTransfer extends ResponseObject {

    /**
     * Fixed version identifier: if instances go through Java serialization, changing this value
     * makes previously written data fail to load.
     */
    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName(value = "Result")
    private ResponseGenericTransferResult result;

    /**
     * The parameter named Result is stored in the field result, and the other five arguments go to
     * ResponseObject in their given order.
     */
    public ResponseGenericTransfer(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String TokenId,
                                   ResponseGenericTransferResult Result) {
        super(error, messages, success, metaInfo, TokenId);
        this.result = Result;
    }

    public ResponseGenericTransferResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericTransferResult Result) {
        this.result = Result;
    }

    @Override
    public String toString() {
        return "ResponseGenericTransfer{" +
                "Result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ResponseGenericTransfer and needs one in order to be created.
     */
    public class ResponseGenericTransferResult extends ResponseResultObject {

        private static final long serialVersionUID = 652588452213238245L;

        @SerializedName(value = "AccountFirstHolderName")
        private String accountFirstHolderName;
        @SerializedName(value = "OperationNumber")
        private String operationNumber;
        /**
         * Cost stays as the raw string from the reply: nothing here parses it as a number or
         * handles currency, so callers must convert it themselves.
         */
        @SerializedName(value = "Cost")
        private String cost;

        /**
         * The parameter order differs from the order in toString: extendedProperties comes last
         * here and is handed to ResponseResultObject.
         */
        public ResponseGenericTransferResult(String accountFirstHolderName, String operationNumber, String cost, List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
            this.accountFirstHolderName = accountFirstHolderName;
            this.operationNumber = operationNumber;
            this.cost = cost;
        }

        public String getAccountFirstHolderName() {
            return accountFirstHolderName;
        }

        public String getCost() {
            return cost;
        }

        public String getOperationNumber() {
            return operationNumber;
        }

        public void setAccountFirstHolderName(String accountFirstHolderName) {
            this.accountFirstHolderName = accountFirstHolderName;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setOperationNumber(String operationNumber) {
            this.operationNumber = operationNumber;
        }

        @Override
        public String toString() {
            // Single quotes wrap each string value, so a null field prints as 'null'.
            return "ResponseGenericTransferResult{" +
                    "accountFirstHolderName='" + accountFirstHolderName + '\'' +
                    ", operationNumber='" + operationNumber + '\'' +
                    ", cost='" + cost + '\'' +
                    '}';
        }
    }
}
