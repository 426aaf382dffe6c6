/*
 * Models the server's verdict on whether a transaction may run. The outer object carries the
 * shared response envelope and a Result key mapped to an inner result with an AllowExecution flag,
 * a list of TransactionCredential items under RequestCredentials, and a Reason string. The verdict
 * is read through getResult(), then isAllowExecution() and getRequestedCredentials().
 */
package com.obledor.android.core.model.network.response.transactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseTransactionAuthenticationService extends ResponseObject {

    @SerializedName("Result")
    private ResponseTransactionAuthenticationServiceResult result;

    public ResponseTransactionAuthenticationService(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo,
                                                    String eventCode, ResponseTransactionAuthenticationServiceResult result) {
        super(error, messages, success, metaInfo, eventCode);
        this.result = result;
    }

    public ResponseTransactionAuthenticationServiceResult getResult() {
        return result;
    }

    public void setResult(ResponseTransactionAuthenticationServiceResult result) {
        this.result = result;
    }


    /**
     * A non-static inner class, so an instance needs an enclosing
     * ResponseTransactionAuthenticationService.
     */
    public class ResponseTransactionAuthenticationServiceResult extends ResponseResultObject {

        /**
         * Sets the serialization identity of the inner result; changing it breaks loading forms
         * stored earlier.
         */
        private static final long serialVersionUID = 3612144261098973824L;

        /**
         * A primitive boolean, so it can never be null and is false unless set, unlike the Boolean
         * flags in the sibling responses.
         */
        @SerializedName("AllowExecution")
        private boolean allowExecution;
        /**
         * The JSON key is RequestCredentials while the field is requestedCredentials; only the
         * annotation string decides the mapping.
         */
        @SerializedName("RequestCredentials")
        private ArrayList<TransactionCredential> requestedCredentials;
        @SerializedName("Reason")
        private String reason;


        public ResponseTransactionAuthenticationServiceResult(List<ExtendedPropertie> extendedPropertiesList,
                                                              boolean allowExecution, ArrayList<TransactionCredential> requestedCredentials,
                                                              String reason) {
            super(extendedPropertiesList);
            this.allowExecution = allowExecution;
            this.requestedCredentials = requestedCredentials;
            this.reason = reason;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this result, and it may be
         * null.
         */
        public ArrayList<TransactionCredential> getRequestedCredentials() {
            return requestedCredentials;
        }

        public boolean isAllowExecution() {
            return allowExecution;
        }

        public void setAllowExecution(boolean allowExecution) {
            this.allowExecution = allowExecution;
        }

        public void setRequestedCredentials(ArrayList<TransactionCredential> requestedCredentials) {
            this.requestedCredentials = requestedCredentials;
        }
    }
}
